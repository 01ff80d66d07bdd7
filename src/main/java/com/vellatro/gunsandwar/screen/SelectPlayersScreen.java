/*
 * Shows one button per localized item and sets game.cantPlayers from the chosen position. After
 * the stage fades out, it goes back to the main menu. Keys are heard ahead of the stage through an
 * InputMultiplexer, so the back key is handled before any actor sees it.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.view.Menu;

/**
 * Number of players. Item k gives k CPU allies: GameplayScreen adds CPU players while its
 * counter, starting at 1, stays below cantPlayers.
 */
public class SelectPlayersScreen extends BaseScreen implements InputProcessor {

	public SelectPlayersScreen(final GunsAndWarGame game) {
		super(game);

		// The up and checked states share btnUpLarge, and only the pressed state uses
		// btnDownLarge.
		TextureRegionDrawable btnUpDrawable = new TextureRegionDrawable(game.resources.atlas.btnUpLarge);
		TextureRegionDrawable btnDownDrawable = new TextureRegionDrawable(game.resources.atlas.btnDownLarge);
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle(btnUpDrawable, btnDownDrawable, btnUpDrawable, game.resources.fontMenu);
		String[] items = Constantes.strItemsPlayersMenu[game.currentLanguageIndex];
		// The menu is as tall as one button per item, so 3 items with 80 px buttons give 240 px.
		Menu menu = new Menu(game.resources.atlas.btnUpLarge.getRegionWidth(), game.resources.atlas.btnDownLarge.getRegionHeight() * items.length);

		for (int i = 0; i < items.length; i++) {
			// A final copy per pass lets each listener keep its own count, so the first item gives
			// 1 and the second gives 2.
			final int cantPlayers = i + 1;
			TextButton tb = new TextButton(items[i], tbs);
			tb.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The choice is logged before it is stored in the game.
					game.actionResolver.guardarEventoAnalytics("Players Menu", "Selecciona", "Cant Jugadores", (long) cantPlayers);
					game.cantPlayers = cantPlayers;
					// The next screen is only created when the fade ends, and BaseScreen then
					// restores full opacity on the shared stage.
					game.stage.addAction(Actions.sequence(Actions.fadeOut(Constantes.FADE_OUT_MENU), Actions.run(new Runnable() {
						@Override
						public void run() {
							game.setScreen(new MainMenuScreen(game));
						}
					})));
				}
			});
			menu.addBtnMenu(tb);
		}
		game.stage.addActor(menu.getPanel());

		InputMultiplexer multiplexer = new InputMultiplexer();
		// This screen is added first, so its keyDown runs before the stage gets the event.
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void render(float delta) {
		// Actions are run before drawing, so the fade advances every frame.
		game.stage.act(delta);
		Gdx.gl.glClearColor(Constantes.bgColor.r, Constantes.bgColor.g, Constantes.bgColor.b, Constantes.bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.stage.draw();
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
			// Back leaves at once without a fade and keeps the previous cantPlayers.
			game.setScreen(new MainMenuScreen(game));
			return true;
		}
		// Returning false passes every other key on to the stage.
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
		// Touches all fall through to the stage, where the menu buttons handle them.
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
