package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Screen;
import com.vellatro.gunsandwar.GunsAndWarGame;

/**
 * Every screen builds its actors on the shared game.stage, so each one starts from an empty,
 * fully opaque stage (menus fade the stage out before switching).
 */
public abstract class BaseScreen implements Screen {
	protected GunsAndWarGame game;

	public BaseScreen(GunsAndWarGame game) {
		this.game = game;
		// Runs in the constructor, so building a screen wipes the actors of the screen still
		// showing.
		game.stage.clear();
		// Undoes a finished fade-out; otherwise the new actors would draw invisible.
		game.stage.getRoot().getColor().a = 1f;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
