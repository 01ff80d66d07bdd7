/*
 * Keeps the asset paths of the game's sound effects as public static strings and plays one of them
 * on request. reproducirSonido uses the given path as the key for a Music lookup in the game's
 * resources and starts the result, but only while the game's enableSound flag is set; with the
 * flag off nothing is looked up at all.
 */
package com.vellatro.gunsandwar.domain.audio;

import com.badlogic.gdx.audio.Music;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class MusicHandler {

	/**
	 * Each path here is meant to be passed unchanged to reproducirSonido, which uses it as the
	 * resource key.
	 */
	public static String soundAparicionPremio = "sounds/aparicionPremio.mp3";
	public static String soundChoquePiedra = "sounds/choquePiedra.mp3";
	public static String soundDisparo = "sounds/disparo.mp3";
	public static String soundFuego = "sounds/fuego.mp3";

	public static String soundExplosion = "sounds/explosion.mp3";
	public static String soundGameOver = "sounds/gameOver.mp3";
	public static String soundMedicina = "sounds/medicina.mp3";

	public static String soundNacer = "sounds/nacer.mp3";
	public static String soundNacerEnemigo = "sounds/nacerEnemigo.mp3";
	public static String soundNacimientoJefe = "sounds/nacimientoJefe.mp3";
	public static String soundPick = "sounds/pick.mp3";

	public static String soundPick2 = "sounds/pick2.mp3";
	public static String soundPremioTocado = "sounds/premioTocado.mp3";
	public static String soundRompeBloque = "sounds/rompeBloque.mp3";
	public static String soundStageSelected = "sounds/stageSelected.mp3";

	public static String soundVida = "sounds/vida.mp3";
	public static String soundVidaMenos = "sounds/vidaMenos.mp3";

	public static String soundNuevaPantalla = "sounds/nuevaPantalla.mp3";

	public static void reproducirSonido(String sonido) {
		// The game of the running activity: a relaunch in the same process builds a new one.
		GunsAndWarGame game = GunsAndWarGame.getInstance();
		if (game.enableSound) {
			game.resources.get(sonido, Music.class).play();
		}
	}
}
