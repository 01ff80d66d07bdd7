/*
 * Base for the player-side tanks. It faces north, loads the explosion animation, draws an energy
 * bar whose colour follows the energy ratio, and wanders at random while the tank is in the NORMAL
 * state. Collisions use double dispatch: colisiona hands this tank to the other object's
 * colisiona2, and each overload here casts the current screen to GameplayScreen and calls the
 * matching onColision. Collision checks therefore have to run while that screen is current.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Sentido;
import com.vellatro.gunsandwar.domain.TipoGameObject;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

public abstract class TanqueBueno extends Tanque {

	/**
	 * Jugador
	 */
	private Player player;

	public Player getPlayerContenedor() {
		return player;
	}

	/**
	 * Links the tank to its owning Player. getPlayerContenedor returns null until this has been
	 * called.
	 */
	public void setPlayerContenedor(Player player) {
		this.player = player;
	}

	public TanqueBueno() {
		super();
		girar(Sentido.NORTE);

		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(GunsAndWarGame.getInstance().resources.atlas.explosionAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}

	/**
	 * The border is drawn 2 px above the tank, and the fill 1 px inside it. The fill width is the
	 * tank width times the ratio, minus 2. Bands go up to 0.25 red, 0.5 orange, 0.75 yellow and 1
	 * green. Example: a ratio of 0.75 on a 32-wide tank gives yellow, 22 px wide. A ratio outside
	 * 0 to 1 draws only the border.
	 */
	@Override
	public void drawBarraEnergia(SpriteBatch batch, OrthographicCamera camera) {
		float porcentaje = getEnergia() / getEnergiaInicial();
		batch.draw(getBordeBarraEnergia(), this.getX(), this.getY()
				+ this.getHeight() + 2);
		if (porcentaje >= 0 && porcentaje <= .25f) {
			batch.draw(getBarraEnergiaRoja(), this.getX() + 1, this.getY()
					+ this.getHeight() + 3,
					(this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .25f && porcentaje <= .5f) {
			batch.draw(getBarraEnergiaNaranja(), this.getX() + 1,
					this.getY() + this.getHeight() + 3,
					(this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .5f && porcentaje <= .75f) {
			batch.draw(getBarraEnergiaAmarilla(), this.getX() + 1,
					this.getY() + this.getHeight() + 3,
					(this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .75f && porcentaje <= 1) {
			batch.draw(getBarraEnergiaVerde(), this.getX() + 1, this.getY()
					+ this.getHeight() + 3,
					(this.getWidth() * porcentaje) - 2f, 5);
		}
	}

	/**
	 * Acts only in the NORMAL state. nextInt() % 25 lies between -24 and 24 and equals 0 about
	 * once in 25 calls. In that case the tank turns to one of the first four Sentido values (ang
	 * is 0 to 3) and validarPosicion runs after the turn. Otherwise the tank advances.
	 */
	@Override
	public void ia() {
		if (this.getEstado().equals(EstadoTanque.NORMAL)) {
			int ran = Constantes.random.nextInt() % 25;
			int ang = Math.abs(Constantes.random.nextInt() % 4);

			switch (ran) {
			case 0:
				girar(Sentido.values()[ang]);
				validarPosicion();
				break;
			default:
				avanzar();
				break;
			}
		}
	}

	/**
	 * Passing this as a TanqueBueno makes the other object's colisiona2(TanqueBueno) overload run.
	 */
	@Override
	public void colisiona(Colisionable otro) {
		otro.colisiona2(this);
	}

	/**
	 * The projectile is passed first here, while every other overload in this class passes this
	 * tank first.
	 */
	@Override
	public void colisiona2(Proyectil pe) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(pe, this);
	}

	@Override
	public void colisiona2(TanqueBueno t) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, t);
	}

	@Override
	public void colisiona2(TanqueEnemigo t) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, t);
	}

	@Override
	public void colisiona2(Trofeo banderin) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, banderin);
	}

	@Override
	public void colisiona2(Premio premio) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, premio);
	}

	@Override
	public TipoGameObject getTipoObjeto() {
		return TipoGameObject.TANQUE_BUENO;
	}

	/**
	 * A player tank touching an Ametralladora is reported to the screen, while TanqueEnemigo
	 * ignores the same contact.
	 */
	@Override
	public void colisiona2(Ametralladora a) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, a);
	}

	public abstract TanqueBuenoTipo getTipo();
}
