/*
 * Drives the menus through the Partida harness by tapping actors found by their text and by
 * sending key events, then checks the screen reached and the game state left behind. Private
 * fields of the gameplay screen are read by reflection to see the stage and the players it built.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.vellatro.gunsandwar.domain.MyStage;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.screen.GameplayScreen;
import com.vellatro.gunsandwar.screen.MainMenuScreen;
import com.vellatro.gunsandwar.screen.NuevoNivelScreen;
import com.vellatro.gunsandwar.screen.SeleccionSoldadoScreen;
import com.vellatro.gunsandwar.screen.SelectPlayersScreen;
import com.vellatro.gunsandwar.screen.SelectStageScreen;

/** Main menu choices and BACK on each menu screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Reads a private field declared on the object's own class: getDeclaredField does not search
	 * superclasses, so an inherited field would throw NoSuchFieldException.
	 */
	static Object campo (Object o, String nombre) throws Exception {
		Field f = o.getClass().getDeclaredField(nombre);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void nuevaPartidaPasaPorTanqueYNivelHastaElJuego () throws Exception {
		Partida p = Partida.iniciar();
		p.tocar(p.buscar("NEW GAME"));
		p.hastaPantalla(SeleccionSoldadoScreen.class);
		// The tank choice opens on GERMANY, Previous from there shows COLOMBIA, and two Next steps
		// from COLOMBIA reach USA.
		p.buscar("GERMANY");
		p.tocar(p.buscar("Previous"));
		p.buscar("COLOMBIA");
		p.tocar(p.buscar("Next"));
		p.tocar(p.buscar("Next"));
		p.buscar("USA");
		p.tocar(p.buscar("Ok"));
		p.hastaPantalla(SelectStageScreen.class);
		p.tocar(p.buscar("7"));
		// The button labelled 7 stores the zero-based index 6 in currentStage, while the
		// transition screen shows STAGE 7 and the built stage reports level 7.
		p.hastaPantalla(NuevoNivelScreen.class);
		assertEquals(6, p.game().currentStage);
		p.buscar("STAGE 7");
		p.hastaPantalla(GameplayScreen.class);
		MyStage escenario = (MyStage)campo(p.pantalla(), "escenario");
		assertEquals(Integer.valueOf(7), escenario.getNivel());
		List<?> players = (List<?>)campo(p.pantalla(), "players");
		assertEquals("USA", ((Player)players.get(0)).getTanque().getSoldado().getNacionalidad().getNombre());
	}

	@Test
	public void jugadoresFijaLosAliadosDeLaCpu () throws Exception {
		Partida p = Partida.iniciar();
		p.tocar(p.buscar("PLAYERS"));
		p.hastaPantalla(SelectPlayersScreen.class);
		// The three-player option stores 3 in cantPlayers, and in the game that follows only the
		// first player is human.
		p.tocar(p.buscar("1 PLAYER+2 CPU"));
		p.hastaPantalla(MainMenuScreen.class);
		assertEquals(3, p.game().cantPlayers);

		List<?> players = aLaPrimeraEtapa(p);
		assertEquals(3, players.size());
		assertFalse(((Player)players.get(0)).isCpu());
		assertTrue(((Player)players.get(1)).isCpu() && ((Player)players.get(2)).isCpu());

		// M during play returns to the main menu, where the count is set back to one so the next
		// game can be checked to build a single player.
		p.tecla(KeyEvent.KEYCODE_M);
		p.hastaPantalla(MainMenuScreen.class);
		p.tocar(p.buscar("PLAYERS"));
		p.hastaPantalla(SelectPlayersScreen.class);
		p.tocar(p.buscar("1 PLAYER"));
		p.hastaPantalla(MainMenuScreen.class);
		assertEquals(1, aLaPrimeraEtapa(p).size());
	}

	private static List<?> aLaPrimeraEtapa (Partida p) throws Exception {
		p.aLaPrimeraEtapa();
		return (List<?>)campo(p.pantalla(), "players");
	}

	@Test
	public void idiomaYSonido () {
		Partida p = Partida.iniciar();
		// After each language button the next label is looked up by its text, so the test fails if
		// the menu was not relabelled.
		p.tocar(p.buscar("ENGLISH"));
		assertEquals(1, p.game().currentLanguageIndex);
		p.buscar("NUEVA PARTIDA");
		p.tocar(p.buscar("SPANISH"));
		p.buscar("NEW GAME");

		boolean antes = p.game().enableSound;
		// The icon is looked up again before each tap because it is recognised by its current
		// soundOn or soundOff region, and only a visible image counts.
		p.tocar(iconoSonidoVisible(p));
		assertEquals(!antes, p.game().enableSound);
		p.tocar(iconoSonidoVisible(p));
		assertEquals(antes, p.game().enableSound);
	}

	private static Actor iconoSonidoVisible (Partida p) {
		for (Actor a : p.game().stage.getActors()) {
			if (a instanceof Image && a.isVisible() && ((Image)a).getDrawable() instanceof TextureRegionDrawable) {
				Object region = ((TextureRegionDrawable)((Image)a).getDrawable()).getRegion();
				if (region == p.game().resources.atlas.soundOn || region == p.game().resources.atlas.soundOff) return a;
			}
		}
		throw new AssertionError("no sound icon");
	}

	@Test
	public void calificarYCompartirAbrenSusIntents () {
		Partida p = Partida.iniciar();
		p.tocar(p.buscar("RATE"));
		// RATE starts a view intent on this package's store page, which Robolectric records
		// instead of launching.
		Intent calificar = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, calificar.getAction());
		assertEquals("market://details?id=com.vellatro.gunsandwar", calificar.getDataString());

		// SHARE sits below the menu's scroll pane until it is scrolled down
		Actor share = p.buscar("SHARE");
		ScrollPane menu = (ScrollPane)share.getParent().getParent();
		// Scrolling to the bottom and applying it at once puts SHARE in place before tocar
		// computes its screen position. Without updateVisualScroll, the visual scroll would still
		// be at the top.
		menu.setScrollPercentY(1);
		menu.updateVisualScroll();
		p.tocar(share);
		Intent chooser = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
		Intent compartir = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, compartir.getAction());
		assertEquals(Constantes.STR_SHARE_TEXT[0], compartir.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backVuelveDondeDiceCadaPantalla () {
		Partida p = Partida.iniciar();
		p.tocar(p.buscar("PLAYERS"));
		p.hastaPantalla(SelectPlayersScreen.class);
		p.tecla(KeyEvent.KEYCODE_BACK);
		p.hastaPantalla(MainMenuScreen.class);

		p.tocar(p.buscar("NEW GAME"));
		p.hastaPantalla(SeleccionSoldadoScreen.class);
		p.tocar(p.buscar("Ok"));
		p.hastaPantalla(SelectStageScreen.class);
		p.tecla(KeyEvent.KEYCODE_BACK);
		p.hastaPantalla(SeleccionSoldadoScreen.class);
		p.tecla(KeyEvent.KEYCODE_BACK);
		p.hastaPantalla(MainMenuScreen.class);

		assertFalse(p.activity.isFinishing());
		// BACK on the main menu finishes the activity, and idling the main looper runs what that
		// key posted before isFinishing is checked.
		p.tecla(KeyEvent.KEYCODE_BACK);
		ShadowLooper.idleMainLooper();
		assertTrue(p.activity.isFinishing());
	}
}
