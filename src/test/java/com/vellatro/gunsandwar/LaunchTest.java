/*
 * Starts the game under Robolectric through the Partida harness. It checks that loading reaches
 * the main menu with its assets in place and real draw calls issued, that settings changed before
 * a pause are read back by a fresh start, and that each path in MusicHandler is loaded and plays
 * only while sound is enabled.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Music;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.screen.LoadingScreen;
import com.vellatro.gunsandwar.screen.MainMenuScreen;

/** Launch, preferences across a restart, sounds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** The README's start command runs this one: it prints each screen and the loading progress. */
	@Test
	public void arrancaHastaElMenuPrincipal () {
		Partida p = Partida.crear();
		p.frames(1);
		assertTrue(p.pantalla() instanceof LoadingScreen);
		// The value is held in a one-element array so the lambda can change it, and starting at -1
		// makes the first reading print even when it is 0.
		int[] ultimo = {-1};
		p.hasta(() -> {
			// The loader reports a fraction, which is truncated to a whole percent, so 0.457
			// prints as 45.
			int progreso = (int)(p.game().resources.getProgress() * 100);
			if (progreso != ultimo[0]) System.out.println("loading: " + progreso + "%");
			ultimo[0] = progreso;
			return p.pantalla() instanceof MainMenuScreen;
		}, 30);
		assertNotNull(p.game().resources.atlas.splash);
		assertNotNull(p.game().resources.fontMenu);
		assertTrue(p.fakeGl.count("glDrawElements") > 0);
	}

	@Test
	public void lasPreferenciasSobrevivenAUnReinicio () throws Exception {
		Partida p = Partida.iniciar();
		p.game().highScore = 1234;
		p.game().currentLanguageIndex = 1;
		p.game().enableSound = true;
		p.game().cantPlayers = 3;
		// The values are changed only in memory just before the pause, so the second start can see
		// them only if pausing stores them.
		p.pausar();

		Partida otra = Partida.iniciar();
		assertEquals(1234, otra.game().highScore);
		assertEquals(1, otra.game().currentLanguageIndex);
		assertTrue(otra.game().enableSound);
		assertEquals(3, otra.game().cantPlayers);
	}

	@Test
	public void cargaCadaSonidoYSoloSuenaConSonido () throws Exception {
		Partida p = Partida.iniciar();
		for (java.lang.reflect.Field f : MusicHandler.class.getFields()) {
			// Every public field of MusicHandler is read as a static String path, so the loop
			// covers each sound that class declares that way.
			String ruta = (String)f.get(null);
			assertTrue(ruta, p.game().resources.isLoaded(ruta, Music.class));
		}
		Music disparo = p.game().resources.get(MusicHandler.soundDisparo, Music.class);
		p.game().enableSound = false;
		MusicHandler.reproducirSonido(MusicHandler.soundDisparo);
		assertFalse(disparo.isPlaying());
		p.game().enableSound = true;
		MusicHandler.reproducirSonido(MusicHandler.soundDisparo);
		assertTrue(disparo.isPlaying());
	}
}
