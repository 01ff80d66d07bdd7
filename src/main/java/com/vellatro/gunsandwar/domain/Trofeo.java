/*
 * A trophy object that starts disabled in NORMAL state and, once exploded, plays a one-shot
 * animation before disabling itself. explotar stores the game-over listener and switches to
 * EXPLOTANDO. act then advances the explosion until it finishes, resets to NORMAL and disables,
 * calling onGameOver only for a BUENO trophy, so explotar must supply the listener first.
 * Collisions use double dispatch: colisiona hands this trophy to the other object, and the reply
 * lands in a colisiona2 overload that forwards projectile and tank hits to the current gameplay
 * screen.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

public class Trofeo extends GameObject {

	private EstadoTrofeo estado;
	private TipoTrofeo	 tipo;
	private Integer		 puntos;
	
	private GameOverListener listener;

	public MyAnimation sp_trofeo;
	public MyAnimation sp_explosion;

	public enum EstadoTrofeo {
		EXPLOTANDO, NORMAL
	}
	
	public enum TipoTrofeo {
		BUENO, ENEMIGO
	}



	/**
	 * BUENO uses the trophy frame and the general explosion frames; any other type uses the enemy
	 * trophy frame and the points animation. The size comes from the trophy region in both cases.
	 */
	public Trofeo(TipoTrofeo tipo) {
		this.puntos = 1000;
		
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.setEnabled(false);
		this.setEstado(EstadoTrofeo.NORMAL);
		this.setTipo(tipo);
		if(tipo.equals(TipoTrofeo.BUENO)){
			TextureRegion tr = new TextureRegion(atlas.trofeo);
			this.sp_trofeo = new MyAnimation(0.085f,tr);
			this.setSize(tr.getRegionWidth(),tr.getRegionHeight());
			
			this.sp_explosion = new MyAnimation(0.085f, atlas.generalExplosionFrames);
		}else{
			TextureRegion tr = new TextureRegion(
					atlas.trofeoEnemigo);
			this.sp_trofeo = new MyAnimation(0.085f,tr);
			this.setSize(tr.getRegionWidth(),tr.getRegionHeight());
			
			this.sp_explosion = new MyAnimation(0.085f, atlas.milPuntosAnim);
		}
		
	}



	public void act(float delta) {
		// The else pairs with the state test, so a disabled trophy advances neither animation.
		if (isEnabled())
			if (getEstado().equals(EstadoTrofeo.NORMAL))
				this.sp_trofeo.act(delta);
			else {
				this.sp_explosion.act(delta);
				if (this.sp_explosion.isAnimationFinished(sp_explosion.getStateTime())) {
					this.setEstado(EstadoTrofeo.NORMAL);
					this.setEnabled(false);
					if (getTipo().equals(TipoTrofeo.BUENO)) {
						listener.onGameOver();
					}
				}
			}
	}



	/**
	 * Draws nothing while disabled; otherwise draws the key frame of the animation that matches
	 * estado.
	 */
	public void dibujar(SpriteBatch batch, float delta) {
		if (this.isEnabled()) {
			switch (estado) {
			case EXPLOTANDO:
				batch.draw(this.sp_explosion.getKeyFrame(), getX(), getY());
				break;
			case NORMAL:
				batch.draw(this.sp_trofeo.getKeyFrame(), getX(), getY());
				break;
			default:
				break;
			}
		}
	}



	/**
	 * Every trophy reports BANDERIN, whatever its tipo.
	 */
	public TipoGameObject getTipoObjeto() {
		return TipoGameObject.BANDERIN;
	}



	public EstadoTrofeo getEstado() {
		return estado;
	}



	public void setEstado(EstadoTrofeo estado) {
		this.estado = estado;
	}



	public TipoTrofeo getTipo() {
		return tipo;
	}



	public void setTipo(TipoTrofeo tipo) {
		this.tipo = tipo;
	}



	@Override
	public void colisiona(Colisionable otro) {
		otro.colisiona(this);
	}




	@Override
	public void colisiona2(Proyectil pe) {
		// The cast requires the current screen to be a GameplayScreen when the collision happens.
		GameplayScreen screen = (GameplayScreen)GunsAndWarGame.getInstance().getCurrentScreen();
		screen.onColision(pe, this);
	}



	@Override
	public void colisiona2(TanqueBueno t) {
		GameplayScreen screen = (GameplayScreen)GunsAndWarGame.getInstance().getCurrentScreen();
		screen.onColision(t, this);
	}



	@Override
	public void colisiona2(TanqueEnemigo t) {
		GameplayScreen screen = (GameplayScreen)GunsAndWarGame.getInstance().getCurrentScreen();
		screen.onColision(t, this);
	}



	/**
	 * Collisions with Trofeo, Premio and Ametralladora do nothing.
	 */
	@Override
	public void colisiona2(Trofeo b) {
	}



	@Override
	public void colisiona2(Premio p) {
	}



	@Override
	public void colisiona2(Ametralladora a) {
		
	}
	
	public void explotar(GameOverListener listener){
		this.listener = listener;
		this.setEstado(EstadoTrofeo.EXPLOTANDO);
	}



	/**
	 * @return the puntos
	 */
	public Integer getPuntos()
	{
		return puntos;
	}



	/**
	 * @param puntos the puntos to set
	 */
	public void setPuntos(Integer puntos)
	{
		this.puntos = puntos;
	}

}
