/*
 * Shows the title screen: a splash image, a sound on/off toggle and a column of menu buttons, all
 * added to the game's shared stage. The constructor places the splash first, because crearMenu
 * uses the splash width to position the menu. It then routes input through a multiplexer, with
 * this screen ahead of the stage. The language button removes the current menu table and calls
 * crearMenu again, so the menu is rebuilt in place. The other buttons either log an analytics
 * event and fade the stage out before switching screens, or hand off to the game's action
 * resolver.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.view.Menu;

public class MainMenuScreen extends BaseScreen implements InputProcessor {
	/**
	 * Reassigned on every crearMenu call; its panel is nested inside the background table that
	 * crearMenu adds to the stage.
	 */
	private Menu menu;
	private SpriteBatch batch = new SpriteBatch();
	/**
	 * Must be set before crearMenu runs, because the menu's x position is computed from this
	 * image's width.
	 */
	private Image splash;
	
	public MainMenuScreen(final GunsAndWarGame game) {
		super(game);

		batch.setProjectionMatrix(game.stage.getCamera().combined);
		
		// Coming back to the main menu always clears the game's kill counter.
		game.enemigosExterminados = 0;
		
		splash = new Image(new TextureRegionDrawable(game.resources.atlas.splash));
		// Sits 20 px from the left edge, with its vertical centre at y = 312.
		splash.setPosition(20.0f, 312.0f - splash.getHeight()/2);
		game.stage.addActor(splash);
		
		final Image imgInhabilitarSonido = new Image(game.resources.atlas.soundOn);
		final Image imgHabilitarSonido = new Image(game.resources.atlas.soundOff);
		// Both icons take the same top-right spot, 20 px in from the right edge, and the
		// visibility flags below ensure only one of them shows at a time.
		imgHabilitarSonido.setPosition(Constantes.virtualWidth - imgHabilitarSonido.getWidth() - 20, Constantes.virtualHeight - imgHabilitarSonido.getHeight());
		imgInhabilitarSonido.setPosition(Constantes.virtualWidth - imgInhabilitarSonido.getWidth() - 20, Constantes.virtualHeight - imgInhabilitarSonido.getHeight());
		
		// The initial icon reflects the current sound setting: the "sound on" image shows while
		// sound is enabled.
		if(game.enableSound){
			imgHabilitarSonido.setVisible(false);
			imgInhabilitarSonido.setVisible(true);
		}else{
			imgHabilitarSonido.setVisible(true);
			imgInhabilitarSonido.setVisible(false);
		}
		
		imgInhabilitarSonido.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Flips the flag rather than setting it to false, so the flag and the visible icon
				// stay in step only as long as each click swaps the icons as well.
				game.enableSound = !game.enableSound;
				imgInhabilitarSonido.setVisible(false);
				imgHabilitarSonido.setVisible(true);
			}
		});
		
		imgHabilitarSonido.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.enableSound = !game.enableSound;
				imgHabilitarSonido.setVisible(false);
				imgInhabilitarSonido.setVisible(true);
			}
		});
		
		game.stage.addActor(imgHabilitarSonido);
		game.stage.addActor(imgInhabilitarSonido);
		
		// Needs to run after splash is assigned.
		crearMenu();

		// This screen gets key events first, and since keyDown always returns false, every event
		// still reaches the stage's buttons.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	private void crearMenu(){
		TextureRegionDrawable btnUpDrawable = new TextureRegionDrawable(game.resources.atlas.btnUpLarge);
		TextureRegionDrawable btnDownDrawable = new TextureRegionDrawable(game.resources.atlas.btnDownLarge);
		
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle(btnUpDrawable, btnDownDrawable, btnUpDrawable, game.resources.fontMenu);
		// The panel is one large button wide and five button heights tall.
		menu = new Menu(game.resources.atlas.btnUpLarge.getRegionWidth(), game.resources.atlas.btnDownLarge.getRegionHeight()*5);

		// center the menu in the space to the right of the splash image
		menu.getPanel().setX((splash.getWidth() + 20) + ((Constantes.virtualWidth - splash.getWidth() - 20) - menu.getPanel().getWidth()) / 2);
		
		int position = 0;
		final Table bg = new Table();
		
		// Labels come from the current language's row, and position picks each button's handler in
		// order: new game, player count, language, rate, share; any further entries get no
		// listener.
		for(String strItem : Constantes.strItemsMainMenu[game.currentLanguageIndex]){
			TextButton tb = new TextButton(strItem, tbs);
			
			switch (position) {
			case 0:
				tb.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.actionResolver.guardarEventoAnalytics("Main Menu", "Selecciona", "Nuevo Juego", 1L);
						// The screen switch is queued to run only once the stage fade-out has
						// finished.
						game.stage.addAction(Actions.sequence(Actions.fadeOut(Constantes.FADE_OUT_MENU), Actions.run(new Runnable() {
							@Override
							public void run() {
								game.setScreen(new SeleccionSoldadoScreen(game));
							}
						})));
					}
				});
				break;

			case 1:
				tb.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.actionResolver.guardarEventoAnalytics("Main Menu", "Selecciona", "Cant Jugadores", 1L);
						game.stage.addAction(Actions.sequence(Actions.fadeOut(Constantes.FADE_OUT_MENU), Actions.run(new Runnable() {
							@Override
							public void run() {
								game.setScreen(new SelectPlayersScreen(game));
							}
						})));
					}
				});
				break;

			case 2:
				tb.addListener(new ClickListener() {
					
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The analytics value is 1 when switching away from index 0, and 0
						// otherwise.
						game.actionResolver.guardarEventoAnalytics("Main Menu", "Selecciona", "Idioma", game.currentLanguageIndex== 0? 1L : 0L);
						
						// Toggles only between indexes 0 and 1.
						game.currentLanguageIndex = game.currentLanguageIndex== 0? 1 : 0; 
						// The old table is removed before the rebuild, otherwise crearMenu would
						// stack a second menu table on the stage.
						bg.remove();
						crearMenu();
					}
				});
				break;
				
			case 3:
				tb.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.actionResolver.guardarEventoAnalytics("Main Menu", "Selecciona", "Add Stars", 1L);
						game.actionResolver.valorar();
					}
				});
				break;
				
			case 4:
				tb.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.actionResolver.guardarEventoAnalytics("Main Menu", "Selecciona", "Compartir", 1L);
						game.actionResolver.compartir();
					}
				});
				break;
				
			default:
				break;
			}
			
			menu.addBtnMenu(tb);
			position++;
		}
		
		menu.getPanel().setY(30);
		
		bg.setBackground(game.resources.atlas.getDrawable(game.resources.atlas.selectSoldado));
		bg.addActor(menu.getPanel());

		game.stage.addActor(bg);
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		paint(delta);
	}

	private void paint(float delta) {
		Gdx.gl.glClearColor(Constantes.bgColor.r, Constantes.bgColor.g, Constantes.bgColor.b, Constantes.bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		game.stage.draw();
	}

	private void update(float delta) {
		game.stage.act(delta);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK quits the application; the method still returns false, so the event is not
		// consumed.
		if (keycode == Keys.BACK)
			Gdx.app.exit();
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
