package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.PreferencesManager;

/**
 * Advances asynchronous asset loading each frame while drawing a percentage and a progress bar.
 * When loading is complete it loads the fonts and preferences, then opens the main menu.
 */
public class LoadingScreen extends BaseScreen {

	private boolean primerUpdate = true;
	ShapeRenderer sr = new ShapeRenderer();
	float loadingBarWidth = 510f;
	
	public LoadingScreen(GunsAndWarGame game) {
		super(game);
		//Con asset manager no hace falta cargar aqui.
	}

	@Override
	public void render(float delta) {
		paint(delta);
		//Una vez que se vuelve a llamar a render ya se está mostrando la pantalla de carga
		if (primerUpdate) {
			// On the first frame only paint runs, so the loading screen appears before any loading
			// work blocks a frame.
			primerUpdate = false; //se saltea la primera pasada
		} else {
			//atlas debe cargarse en este punto de manera sincrónica porque sino se demora el render hasta que realmente termine de cargar
			if (game.resources.update()) {
				// The Atlas is built only once, after its pack has finished loading. The null
				// check stops it from being created again on later frames.
				if (game.resources.atlas==null && game.resources.isLoaded(Atlas.PACK)) {
					game.resources.atlas = new Atlas();
				}
			}
			// Fonts and preferences are read only once progress reaches exactly 1. The fonts must
			// be loaded before the main menu uses them.
			if (game.resources.getProgress() == 1) {
				//Una vez que cargó todos los recursos, cargar las fuentes
				game.resources.loadFonts();
				//Una vez que se cargan las fuentes se deben cargar las preferencias
				//cargar high score, idioma, etapa, jugadores, sonido, vibración y personaje.
				game.highScore = PreferencesManager.getLongFromPreferences("score",0L);
				game.currentLanguageIndex = PreferencesManager.getIntFromPreferences("currentLanguageIndex",0);
				game.currentStage = PreferencesManager.getIntFromPreferences("currentStage", 0);
				game.cantPlayers = PreferencesManager.getIntFromPreferences("cantPlayers", 0);
				game.enableSound = PreferencesManager.getBooleanFromPreferences("enableSound", false);
				game.enableVibration = PreferencesManager.getBooleanFromPreferences("enableVibration", false);
				game.currentPersonaje = PreferencesManager.getIntFromPreferences("currentPersonaje", 0);
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}
	
	private void paint(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0, 0, 0, 1);
		game.batch.begin();
		// The progress is truncated to a whole percent, for example 0.456 becomes 45.
		int progreso = (int)(game.resources.getProgress()*100);
		game.resources.loadingFont.draw(game.batch, "Loading..."
						+ progreso + "%",
						510f
								- game.resources.loadingFont.getBounds("Loading..."
										+ progreso + "%").width / 2,
						312f
								+ game.resources.loadingFont.getLineHeight() / 2);
		game.batch.end();
		
		sr.setProjectionMatrix(game.camara.combined);
		sr.begin(ShapeRenderer.ShapeType.Filled);
		// The bar grows to at most 510 units. At 45% it is 510 * 45 / 100 = 229.5 wide, starting
		// at x = 255.
		float anchoBarra = loadingBarWidth * progreso / 100;
		sr.setColor(Color.RED);
		sr.rect(255f, 208f, anchoBarra, 8);
		sr.end();
	}		

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		sr.dispose();
	}

}
