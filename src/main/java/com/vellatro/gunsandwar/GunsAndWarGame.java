package com.vellatro.gunsandwar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.vellatro.gunsandwar.screen.LoadingScreen;

/**
 * The game: shared camera, batch, stage, resources and state of every screen. It starts on the
 * loading screen and saves the preferences that screen reads whenever the app pauses.
 */
public class GunsAndWarGame extends Game {

	/**
	 * Set in the constructor. getInstance returns null until a game has been constructed.
	 */
	private static GunsAndWarGame instance;

	public Resources resources;
	public SpriteBatch batch;
	public OrthographicCamera camara;
	public Stage stage;
	public ActionResolver actionResolver;

	public int cantPlayers;
	public int currentLanguageIndex;
	public int currentPersonaje;
	public int currentStage;
	public boolean enableSound;
	public boolean enableVibration;
	/**
	 * Boxed Integer. Code that increments it unboxes and reboxes it each time.
	 */
	public Integer enemigosExterminados = 0;
	public boolean gameover;
	public long highScore;
	public boolean portrait = !Constantes.LANDSCAPE;

	public GunsAndWarGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		instance = this;
	}

	public static GunsAndWarGame getInstance() {
		return instance;
	}

	@Override
	public void create() {
		// Virtual 1020x624 screen centred on (510, 312); gameplay moves the camera over the field.
		camara = new OrthographicCamera(Constantes.virtualWidth, Constantes.virtualHeight);
		camara.position.set(Constantes.virtualWidth / 2, Constantes.virtualHeight / 2, 0);
		camara.update();
		batch = new SpriteBatch();
		// The projection is set once, from the initial camera. After the camera moves, it must be
		// set again before drawing.
		batch.setProjectionMatrix(camara.combined);
		// The stage has its own SpriteBatch, separate from batch. StretchViewport scales the
		// virtual size to any window without keeping the aspect ratio.
		stage = new Stage(new StretchViewport(Constantes.virtualWidth, Constantes.virtualHeight), new SpriteBatch());
		// The Resources constructor only queues the atlas and sounds. The loading screen must
		// finish them before Atlas is built.
		resources = new Resources();
		setScreen(new LoadingScreen(this));
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the stage camera on the virtual area after every resize.
		stage.getViewport().update(width, height, true);
		super.resize(width, height);
	}

	@Override
	public void pause() {
		super.pause();
		// The preferences are only known once the loading screen has read them.
		if (!(getScreen() instanceof LoadingScreen)) {
			// These keys must match the ones the loading screen reads. The high score is stored
			// under "score".
			PreferencesManager.saveLongInPreferences("score", highScore);
			PreferencesManager.saveIntInPreferences("currentLanguageIndex", currentLanguageIndex);
			PreferencesManager.saveIntInPreferences("currentStage", currentStage);
			PreferencesManager.saveIntInPreferences("cantPlayers", cantPlayers);
			PreferencesManager.saveBooleanInPreferences("enableSound", enableSound);
			PreferencesManager.saveBooleanInPreferences("enableVibration", enableVibration);
			PreferencesManager.saveIntInPreferences("currentPersonaje", currentPersonaje);
		}
	}

	public Screen getCurrentScreen() {
		return getScreen();
	}
}
