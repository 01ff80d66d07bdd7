/*
 * Builds the game-over screen on the shared game stage: the stage fades in, and a centered table
 * shows a title, the tank's shot count, its player's points and the enemies destroyed, followed by
 * two buttons. Each button plays a sound, fades the stage out and only then swaps in a new screen,
 * either a fresh gameplay with the same tank type or the main menu. Input goes to this screen
 * first and to the stage second, so the Back key is caught here while touches reach the buttons.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;

public class GameOverScreen extends BaseScreen implements InputProcessor {

	public GameOverScreen(final GunsAndWarGame game, final TanqueBueno tanque) {
		super(game);
		
		
		//En este caso se le agrega un fade in
		game.stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(Constantes.FADE_IN_GAMEOVER_SCREEN)));
		
		// The checked state reuses the up drawable, so a checked button looks the same as one that
		// is not pressed.
		Drawable btnUp = game.resources.atlas.getDrawable(game.resources.atlas.btnUpLarge);
        Drawable btnDown = game.resources.atlas.getDrawable(game.resources.atlas.btnDownLarge);
        Drawable btnChecked = game.resources.atlas.getDrawable(game.resources.atlas.btnUpLarge);
                
        TextButtonStyle tbs = new TextButtonStyle(btnUp,
                btnDown,btnChecked, game.resources.fontMenu);
        
        // All localized text comes from per-language arrays indexed by game.currentLanguageIndex.
        TextButton btnPlayAgain = new TextButton(Constantes.strPlayAgain[game.currentLanguageIndex], tbs);
		TextButton btnMainMenu = new TextButton(Constantes.strGoMainMenu[game.currentLanguageIndex], tbs);
		
		Table tablaGO = new Table();
		
		Label lblGameOver = new Label(Constantes.STR_GAME_OVER_MSG[game.currentLanguageIndex], new LabelStyle(game.resources.fontNewStage, Color.RED));
		// The title spans both columns, so each row below pairs a right-aligned caption with a
		// left-aligned value that meet at the column boundary.
		tablaGO.add(lblGameOver).colspan(2).padBottom(10);
		tablaGO.row();
		
		LabelStyle lsTitulo = new LabelStyle(game.resources.fontMenu, Color.YELLOW);
		LabelStyle lsValor = new LabelStyle(game.resources.fontMenu, Color.WHITE);
		
		// These two captions are fixed strings, while the third row's caption is localized.
		Label lblEstadisticasTitulo = new Label("Cant Disparos:", lsTitulo);
		Label lblEstadisticasValor = new Label(tanque.getShotsFired().toString(), lsValor);
		tablaGO.add(lblEstadisticasTitulo).align(Align.right);
		tablaGO.add(lblEstadisticasValor).align(Align.left);
		tablaGO.row();
		Label lblEstadisticasTitulo1 = new Label("Puntos:", lsTitulo);
		Label lblEstadisticasValor1 = new Label(tanque.getPlayerContenedor().getPuntos().toString(), lsValor);
		tablaGO.add(lblEstadisticasTitulo1).align(Align.right);
		tablaGO.add(lblEstadisticasValor1).align(Align.left);
		tablaGO.row();
		Label lblEstadisticasTitulo2 = new Label(Constantes.STR_ENEMIGOS_DESTRUIDOS[game.currentLanguageIndex], lsTitulo);
		Label lblEstadisticasValor2 = new Label(game.enemigosExterminados.toString(), lsValor);
		tablaGO.add(lblEstadisticasTitulo2).align(Align.right);
		tablaGO.add(lblEstadisticasValor2).align(Align.left);
		
		tablaGO.row().padTop(10);
		// Each cell is fixed to the width the button took from its text when it was built.
		tablaGO.add(btnPlayAgain).width(btnPlayAgain.getWidth());
		tablaGO.add(btnMainMenu).width(btnMainMenu.getWidth());
		// pack sizes the table to its content, so the next line can center it on the point (510,
		// 312); for example, a 400 x 200 table lands at (310, 212).
		tablaGO.pack();
		//centrar en la pantalla
		tablaGO.setPosition(510f - tablaGO.getWidth()/2, 312f - tablaGO.getHeight()/2);
		
		game.stage.addActor(tablaGO);
		
		btnPlayAgain.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicHandler.reproducirSonido(MusicHandler.soundPick2);
				// The screen changes inside Actions.run only after the fade-out ends, and this
				// works only while render keeps calling stage.act.
				game.stage.addAction(Actions.sequence(Actions.fadeOut(Constantes.FADE_OUT_GAMEOVER_SCREEN), 
						Actions.run(new Runnable() {
					@Override
					public void run() {
						// A new gameplay starts with the same tank type as the finished game.
						game.setScreen(new GameplayScreen(game, tanque.getTipo()));
					}
				})));
				
				
			}
		});
		btnMainMenu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MusicHandler.reproducirSonido(MusicHandler.soundPick2);
				game.stage.addAction(Actions.sequence(Actions.fadeOut(Constantes.FADE_OUT_GAMEOVER_SCREEN), 
						Actions.run(new Runnable() {
					@Override
					public void run() {
						game.setScreen(new MainMenuScreen(game));
					}
				})));
				
				
			}
		});
		
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // This screen is added before the stage, so it sees key and touch events first.
        inputMultiplexer.addProcessor(this);
        inputMultiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	
	@Override
	public void render(float delta) {
		// Acting before drawing lets the fade actions update alpha for this frame.
		update(delta);
		paint(delta);
	}
	private void paint(float delta) {
		// glClearColor runs after glClear, so each clear uses the color set on the frame before.
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(Constantes.bgColor.r,Constantes.bgColor.g, Constantes.bgColor.b, Constantes.bgColor.a);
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
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Back goes straight to the main menu, with no fade or sound.
			game.setScreen(new MainMenuScreen(game));
		}
		// Returning true for every key means the stage never receives key-down events.
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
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

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches return false, so they fall through to the stage's buttons.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	
	
}
