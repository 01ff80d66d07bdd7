package com.vellatro.gunsandwar;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.vellatro.gunsandwar.screen.GameplayScreen;
import com.vellatro.gunsandwar.screen.MainMenuScreen;
import com.vellatro.gunsandwar.screen.SeleccionSoldadoScreen;
import com.vellatro.gunsandwar.screen.SelectStageScreen;

/**
 * Test harness shared by every test: starts GameActivity under Robolectric and plays the host's GL
 * thread (the fake GL of FakeGL, surface 1020x624, one frame per call).
 */
public class Partida {
	/**
	 * Taps are turned into screen coordinates for this size.
	 */
	public static final int ANCHO = 1020, ALTO = 624;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final AndroidGraphics graphics;
	public final FakeGL fakeGl = new FakeGL();
	private final GL10 gl10 = fakeGl.gl10();
	private Screen ultimaPantalla;

	private Partida() {
		// Music is MediaPlayer: any source is a 500 ms clip.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// setup runs create, start and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics)activity.getGraphics();
		// The fake GL goes in before the surface calls, so everything they set up uses it.
		graphics.setGL20(fakeGl.gl20());
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, ANCHO, ALTO);
	}

	/** The activity, up to the main menu. */
	public static Partida iniciar () {
		Partida p = new Partida();
		p.hastaPantalla(MainMenuScreen.class);
		return p;
	}

	/** The activity, its first frames not drawn yet. */
	public static Partida crear () {
		return new Partida();
	}

	public GunsAndWarGame game () {
		return GunsAndWarGame.getInstance();
	}

	public Screen pantalla () {
		return game().getScreen();
	}

	public void frames (int n) {
		for (int i = 0; i < n; i++) {
			// The main-looper clock moves 16 ms, about one frame at 60 fps, and due tasks run
			// before the frame is drawn.
			ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
			graphics.onDrawFrame(gl10);
			Screen s = game().getScreen();
			// Each screen change is printed once.
			if (s != ultimaPantalla) {
				ultimaPantalla = s;
				System.out.println("screen: " + (s == null ? null : s.getClass().getSimpleName()));
			}
		}
	}

	/** Frames until the condition holds, within the given real seconds: the game's timers and the asset loader's thread use real time. */
	public void hasta (BooleanSupplier condicion, int segundos) {
		// A real-time deadline: 20 seconds gives 20000 ms from now.
		long fin = System.currentTimeMillis() + segundos * 1000L;
		while (!condicion.getAsBoolean() && System.currentTimeMillis() < fin) {
			frames(1);
			try {
				// The sleep gives the loader's thread time to run.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Checked again, so a condition reached on the last frame still passes.
		assertTrue("condition not reached; screen " + pantalla(), condicion.getAsBoolean());
	}

	public void hastaPantalla (Class<? extends Screen> tipo) {
		hasta(() -> tipo.isInstance(pantalla()), 20);
	}

	/** From the main menu through NEW GAME, the first tank and stage 1, into the game. */
	public void aLaPrimeraEtapa () {
		tocar(buscar("NEW GAME"));
		hastaPantalla(SeleccionSoldadoScreen.class);
		tocar(buscar("Ok"));
		hastaPantalla(SelectStageScreen.class);
		tocar(buscar("1"));
		hastaPantalla(GameplayScreen.class);
	}

	/** A tap on the middle of the actor, through the game's input processor. */
	public void tocar (Actor actor) {
		// A frame first, so the actor's layout and position are current.
		frames(1);
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Stage coordinates grow upward and screen ones from the top, as the input processor
		// expects.
		game().stage.stageToScreenCoordinates(v);
		InputProcessor ip = Gdx.input.getInputProcessor();
		ip.touchDown((int)v.x, (int)v.y, 0, 0);
		ip.touchUp((int)v.x, (int)v.y, 0, 0);
		frames(1);
	}

	/** The first actor on the stage showing this text (a TextButton or a Label). */
	public Actor buscar (String texto) {
		Actor a = buscar(game().stage.getRoot(), texto);
		if (a == null) fail("no actor shows " + texto);
		return a;
	}

	private static Actor buscar (Group grupo, String texto) {
		for (Actor a : grupo.getChildren()) {
			// TextButton is tested before Group, so the button itself is returned and not the
			// Label inside it; the search is depth first in child order.
			if (a instanceof TextButton && texto.contentEquals(((TextButton)a).getText())) return a;
			if (a instanceof Label && texto.contentEquals(((Label)a).getText())) return a;
			if (a instanceof Group) {
				Actor hallado = buscar((Group)a, texto);
				if (hallado != null) return hallado;
			}
		}
		return null;
	}

	/** A real key event on the game view: Gdx.input sees the key as pressed until soltar. */
	public void apretar (int keycode) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
	}

	public void soltar (int keycode) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
	}

	/** A key pressed and released, handled on the next frame. */
	public void tecla (int keycode) {
		apretar(keycode);
		// A frame between press and release, so the key is seen held.
		frames(1);
		soltar(keycode);
		frames(1);
	}

	/** Activity.onPause waits for a frame of the GL thread, so frames are drawn from another thread meanwhile. */
	public void pausar () throws InterruptedException {
		AtomicBoolean parar = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			// Capped at 10 seconds, so the thread stops even if pause throws and parar is never
			// set.
			long fin = System.nanoTime() + Duration.ofSeconds(10).toNanos();
			while (!parar.get() && System.nanoTime() < fin) {
				graphics.onDrawFrame(gl10);
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "fake-GL-thread");
		glThread.start();
		controller.pause();
		// Stopped and joined before returning, so no frame from this thread overlaps the test's
		// own frames.
		parar.set(true);
		glThread.join();
	}
}
