/*
 * Extends AssetManager so the game keeps one loader for its atlas and sounds. The constructor only
 * queues those assets, and they become available once the manager finishes loading. Fonts bypass
 * the manager and are built directly from files, each scaled by crearFuente.
 */
package com.vellatro.gunsandwar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.libgdxcompat.LGBitmapFont;

/**
 * Assets of the game. The atlas and the sounds load asynchronously while the loading screen
 * shows, with its own font ready from the start; the other fonts come with loadFonts().
 */
public class Resources extends AssetManager {

	/**
	 * Base path of the one bitmap font, to which crearFuente appends .fnt and .png.
	 */
	private static final String FUENTE = "fonts/lsans-15";

	/**
	 * Every sound here, short effects included, is queued as Music, so each must later be fetched
	 * with Music.class.
	 */
	private static final String[] SONIDOS = {MusicHandler.soundAparicionPremio, MusicHandler.soundChoquePiedra,
			MusicHandler.soundDisparo, MusicHandler.soundFuego, MusicHandler.soundExplosion, MusicHandler.soundGameOver,
			MusicHandler.soundMedicina, MusicHandler.soundNacer, MusicHandler.soundNacerEnemigo,
			MusicHandler.soundNacimientoJefe, MusicHandler.soundPick, MusicHandler.soundPick2,
			MusicHandler.soundPremioTocado, MusicHandler.soundRompeBloque, MusicHandler.soundStageSelected,
			MusicHandler.soundVida, MusicHandler.soundVidaMenos, MusicHandler.soundNuevaPantalla};

	public Atlas atlas;
	public LGBitmapFont fontMenu, fontNewStage, fontPanel, fontDisplay, fontTitle, loadingFont;

	public Resources() {
		// Created before anything is queued, so text can be drawn while the rest loads.
		loadingFont = crearFuente(1.5f);
		load(Atlas.PACK, TextureAtlas.class);
		for (String sonido : SONIDOS) {
			load(sonido, Music.class);
		}
	}

	public void loadFonts() {
		// All five fonts come from the same files at different scales, and each call creates a
		// separate font object.
		fontMenu = crearFuente(1.5f);
		fontNewStage = crearFuente(2.5f);
		fontPanel = crearFuente(1.2f);
		fontDisplay = crearFuente(1.2f);
		fontTitle = crearFuente(2f);
	}

	private LGBitmapFont crearFuente(float escala) {
		LGBitmapFont fuente = new LGBitmapFont(Gdx.files.internal(FUENTE + ".fnt"), Gdx.files.internal(FUENTE + ".png"), false);
		fuente.setScale(escala, escala);
		return fuente;
	}
}
