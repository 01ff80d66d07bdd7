/*
 * Lets the player pick a tank before choosing a stage. The constructor builds one tank per
 * TanqueBuenoTipo value and one selection table per tank, with both lists sharing the same
 * indexes. soldadoActual is the shared cursor that the previous, next and select listeners all
 * read and update. Paging replaces whatever is on the stage with the table at the cursor.
 * Selecting a tank builds a Player around it and moves to stage selection, passing along only the
 * tank type.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueBuenoTipo;
import com.vellatro.gunsandwar.domain.tanques.TanqueFactory;
import com.vellatro.gunsandwar.view.TablaSeleccionSoldado;

import java.util.ArrayList;
import java.util.List;

public class SeleccionSoldadoScreen extends BaseScreen implements InputProcessor{
	/**
	 * Index into both bgTablas and tanques; it wraps at either end, so it stays between 0 and size
	 * - 1.
	 */
	private int soldadoActual = 0;
	
	
	public SeleccionSoldadoScreen(final GunsAndWarGame game) {
		super(game);
		
		List<Table> bgTablas = new ArrayList<Table>();
		List<TanqueBueno> tanques = new ArrayList<TanqueBueno>();
		
		// one tank per available type
		
		TanqueBuenoTipo[] tipos = TanqueBuenoTipo.values();
		
		// A new factory is created for each type, so the tanques list follows the enum's
		// declaration order.
		for (TanqueBuenoTipo tipoTanque : tipos) {
			TanqueFactory tFactory = new TanqueFactory();
			tanques.add(tFactory.getTanque(tipoTanque));	
		}
		
		for (final TanqueBueno tanque : tanques) {
			bgTablas.add(TablaSeleccionSoldado.crearTablaSeleccionSoldado(game, tanque, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Moving back from 0 wraps to the last tank; with 3 types, 0 becomes 2.
					soldadoActual--;
					if(soldadoActual < 0)
						soldadoActual = tanques.size() - 1;
					
					// Clears every actor from the stage root, not only the previous table, before
					// showing the new one.
					game.stage.getRoot().clearChildren();
					game.stage.addActor(bgTablas.get(soldadoActual));
				}
			}, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					soldadoActual++;
					if(soldadoActual >= bgTablas.size())
						soldadoActual = 0;
					
					game.stage.getRoot().clearChildren();
					game.stage.addActor(bgTablas.get(soldadoActual));
				}
			}, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Posting the work makes the screen switch run on the next render-thread cycle
					// instead of inside the click handling.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							TanqueBuenoTipo tipoTanque = tanques.get(soldadoActual).getTipo();
							Player player = new Player(tipoTanque);
							// Links the tank and the player both ways before leaving the screen.
							player.setTanque(tanques.get(soldadoActual));
							tanques.get(soldadoActual).setPlayerContenedor(player);
							game.setScreen(new SelectStageScreen(game, tipoTanque));
						}
					});
				}
			}));
		}
		
		game.stage.addActor(bgTablas.get(soldadoActual));
		
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		paint(delta);
	}

	private void update(float delta) {
		game.stage.act(delta);
	}
	
	private void paint(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.43f, 0.57f, 0.74f, 1f);
		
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
		// BACK returns to the main menu; returning true consumes every key-down, so the stage
		// never receives one.
		if(keycode == Keys.BACK){
			game.setScreen(new MainMenuScreen(game));
		}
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
