/*
 * Shows a "STAGE n" title for two seconds and then moves on to gameplay. One constructor takes a
 * tank type for a fresh game, and the other takes an existing player whose tank is reset first.
 * update checks the elapsed time every frame, and it starts GameplayScreen with the player when
 * one was given, otherwise with the tank type.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.domain.tanques.TanqueBuenoTipo;

public class NuevoNivelScreen extends BaseScreen{
	private Player player;
	private long tiempoInicio;
	private TanqueBuenoTipo tipoTanque;
	
	public NuevoNivelScreen(GunsAndWarGame game, TanqueBuenoTipo tipoTanque) {
		super(game);
		
		this.tipoTanque = tipoTanque;
		
		// currentStage is zero-based, so the label shows it plus one; the label is centred
		// horizontally on x = 510 using the font's measured text width.
		Label lblStage = new Label("STAGE "+(game.currentStage+1), new Label.LabelStyle(GunsAndWarGame.getInstance().resources.fontNewStage, Color.WHITE));
		lblStage.setPosition(510.0f - (GunsAndWarGame.getInstance().resources.fontNewStage.getBounds("STAGE " + (game.currentStage+1)).width/2), 312.0f);
		game.stage.addActor(lblStage);
		
		Gdx.input.setInputProcessor(game.stage);
		
		tiempoInicio = System.currentTimeMillis();
		
		MusicHandler.reproducirSonido(MusicHandler.soundNuevaPantalla);
	}
	
	public NuevoNivelScreen(GunsAndWarGame game, Player player) {
		super(game);
		
		// Resets the carried-over tank before the next stage begins.
		player.getTanque().setInitialParameters();
		this.player = player;
		Label lblStage = new Label("STAGE "+(game.currentStage+1), new Label.LabelStyle(GunsAndWarGame.getInstance().resources.fontNewStage, Color.WHITE));
		lblStage.setPosition(510.0f - (GunsAndWarGame.getInstance().resources.fontNewStage.getBounds("STAGE " + (game.currentStage+1)).width/2), 312.0f);
		game.stage.addActor(lblStage);
		
		Gdx.input.setInputProcessor(game.stage);
		
		tiempoInicio = System.currentTimeMillis();
		
		MusicHandler.reproducirSonido(MusicHandler.soundNuevaPantalla);
	}
	
	@Override
	public void hide() {

	}

	@Override
	public void render(float delta) {
		update(delta);
		paint(delta);
	}

	private void update(float delta) {
		game.stage.act(delta);
		// The delay is measured in wall-clock time from construction, not summed from delta.
		if(System.currentTimeMillis() - tiempoInicio > 2000){
			// player is set only by the second constructor, so a null player means the screen was
			// built from a tank type.
			if(player != null){
				game.setScreen(new GameplayScreen(game, player));
			}else{
				game.setScreen(new GameplayScreen(game, tipoTanque));
			}
		}
	}
	
	private void paint(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0, 0, 0, 1);
		
		game.stage.draw();
	}

	@Override
	public void show() {

	}
}
