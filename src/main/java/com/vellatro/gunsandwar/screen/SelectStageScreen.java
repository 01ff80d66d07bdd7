/*
 * Lays out numbered stage buttons in a scrolling grid of ten per row, under a title. Clicking a
 * button stores its number, minus one, as the game's current stage, then posts a switch to the
 * next screen. Full rows lead to the NuevoNivelScreen intro, and the remainder row goes straight
 * to GameplayScreen. This screen sits ahead of the stage in the input multiplexer so it can handle
 * BACK.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.tanques.TanqueBuenoTipo;

public class SelectStageScreen extends BaseScreen implements InputProcessor{

	public SelectStageScreen(final GunsAndWarGame game,final TanqueBuenoTipo tipoTanque) {
		super(game);
		Label titulo = new Label("Niveles", new Label.LabelStyle(GunsAndWarGame.getInstance().resources.fontNewStage,Color.RED));
		// Centred on x = 510, with a 10 px gap from the top.
		titulo.setPosition(510.0f - (titulo.getWidth()/2), Constantes.virtualHeight-titulo.getHeight()-10);
		int maxColumnas = 10;
		
		Table niveles = new Table();
		Drawable up = game.resources.atlas.getDrawable(game.resources.atlas.selectStageBox);
		Drawable down = game.resources.atlas.getDrawable(game.resources.atlas.selectStageDownBox);
		Drawable checked = game.resources.atlas.getDrawable(game.resources.atlas.selectStageBox);
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle(up, down, checked, game.resources.fontNewStage);
		
		// Integer division gives the number of full rows; for example, 53 stages would give 5 rows
		// of 10, leaving 3 for the remainder row.
		for(int i = 0; i < Constantes.CANT_STAGES / maxColumnas; i++){
			niveles.row();
			for(int j = 0; j < maxColumnas; j++){
				// The label is the 1-based stage number: row 2, column 3 gives 2*10 + 3 + 1 = 24.
				final TextButton tb = new TextButton(""+(i*maxColumnas + j + 1), tbs);
				// Square cells: 765 / 10 = 76.5 px on each side.
				tb.setWidth(765.0f/maxColumnas);
				tb.setHeight(765.0f/maxColumnas);
				
				tb.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The stage index is recovered from the button's own text, so "24" sets
						// currentStage to 23.
						game.currentStage = Integer.valueOf(tb.getText().toString()) - 1;
						
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								game.setScreen(new NuevoNivelScreen(game, tipoTanque));
							}
						});
					}
				});
				
				niveles.add(tb).width(tb.getWidth()).height(tb.getHeight());
			}
		}
		
		// levels left over that don't fill a whole row
		if(Constantes.CANT_STAGES % maxColumnas > 0)
			niveles.row();
		
		// These remainder buttons open GameplayScreen directly, without the NuevoNivelScreen
		// intro.
		for(int j = 0; j < Constantes.CANT_STAGES % maxColumnas; j++){
			final TextButton tb = new TextButton(""+ (maxColumnas *5 + j+ 1), tbs);
			tb.setWidth(765.0f/maxColumnas);
			tb.setHeight(765.0f/maxColumnas);
			tb.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					game.currentStage = Integer.valueOf(tb.getText().toString()) - 1;
					
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							game.setScreen(new GameplayScreen(game, tipoTanque));
						}
					});
				}
			});
			niveles.add(tb).width(tb.getWidth()).height(tb.getHeight());
			
		}

		niveles.pack();
		ScrollPane scroll = new ScrollPane(niveles);
		// Height left after the title, less 20 px of margin.
		float altoScroll = Constantes.virtualHeight - titulo.getHeight() - 20;
		scroll.setSize(Constantes.virtualWidth, altoScroll);
		// Because the height was just set to altoScroll, the y value works out to 0; x centres the
		// pane on 510.
		scroll.setPosition(510.0f - scroll.getWidth()/2, (altoScroll/2) - scroll.getHeight()/2);

		game.stage.addActor(titulo);
		game.stage.addActor(scroll);
		
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	private void update(float delta) {
		game.stage.act(delta);
	}

	private void paint(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0, 0, 0, 1);
		game.stage.draw();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void render(float delta) {
		update(delta);
		paint(delta);
	}

	@Override
	public void show() {
		
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK returns to tank selection; every key-down is consumed.
		if(keycode == Keys.BACK){
			game.setScreen(new SeleccionSoldadoScreen(game));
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
