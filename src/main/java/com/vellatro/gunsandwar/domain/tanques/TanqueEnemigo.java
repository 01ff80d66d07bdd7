/*
 * Base for enemy tanks: one life, the enemy mini icon, facing south and a thirteen-frame spawn
 * animation built from the plain nacer frames. resetPositions drops the tank at the top edge in
 * one of three columns. ia makes the tank wander, sometimes switch weapon, and call disparar while
 * it is NORMAL or GRACIA. Collisions use the same double dispatch as TanqueBueno. Contacts with
 * projectiles, player tanks, trophies and prizes reach GameplayScreen, while contacts with other
 * enemies or an Ametralladora are dropped.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Sentido;
import com.vellatro.gunsandwar.domain.TipoGameObject;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

public abstract class TanqueEnemigo extends Tanque {

	/**
	 * Never assigned in this class, so getValor returns null unless a subclass sets it.
	 */
	protected Integer valor;

	public TanqueEnemigo() {
		super();

		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

		lives = 1;

		sp_miniTank = new TextureRegion(atlas.interfaceTankEnemigo);
		girar(Sentido.SUR);

		// Nacimiento del tanque
		Array<TextureRegion> sp_nacimientoList = new Array<TextureRegion>();
		sp_nacimientoList.add(new TextureRegion(atlas.nacer0));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer1));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer2));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer3));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer4));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer5));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer6));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer7));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer8));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer9));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer10));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer11));
		sp_nacimientoList.add(new TextureRegion(atlas.nacer12));
		sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);
	}

	/**
	 * Same geometry and bands as the player bar, but it uses the second texture set (Roja2 to
	 * Verde2) and reads the energia field directly.
	 */
	@Override
	public void drawBarraEnergia(SpriteBatch batch, OrthographicCamera camera) {
		float porcentaje = energia / this.getEnergiaInicial();
		batch.draw(getBordeBarraEnergia(), this.getX(), this.getY()
				+ this.getHeight() + 2);
		if (porcentaje >= 0 && porcentaje <= .25f) {
			batch.draw(getBarraEnergiaRoja2(), this.getX() + 1,
					this.getY() + this.getHeight() + 3, (this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .25f && porcentaje <= .5f) {
			batch.draw(getBarraEnergiaNaranja2(), this.getX() + 1, this.getY()
					+ this.getHeight() + 3, (this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .5f && porcentaje <= .75f) {
			batch.draw(getBarraEnergiaAmarilla2(), this.getX() + 1, this.getY()
					+ this.getHeight() + 3, (this.getWidth() * porcentaje) - 2f, 5);
		} else if (porcentaje > .75f && porcentaje <= 1) {
			batch.draw(getBarraEnergiaVerde2(), this.getX() + 1, this.getY()
					+ this.getHeight() + 3,
					(this.getWidth() * porcentaje) - 2f, 5);
		}
	}

	/**
	 * Unlike the player tanks, this leaves the state, speed and lives unchanged. It turns the tank
	 * south before placing it.
	 */
	@Override
	public void setInitialParameters() {
		girar(Sentido.SUR);
		resetPositions();
		energia = getEnergiaInicial();
		anfibio = false;
	}

	/**
	 * ran is 0 to 2 because Math.abs folds nextInt() % 3 (-2 to 2). The columns are x 0, 6 widths
	 * and 12 widths, and y puts the top at 624. Example: a 48x48 tank lands at x 0, 288 or 576,
	 * with y 576.
	 */
	@Override
	public void resetPositions() {
		int ran = Math.abs(Constantes.random.nextInt() % 3);
		int[] initPosX = { 0, (int) this.getWidth() * 6,
				(int) this.getWidth() * 12 };
		this.setPosition(initPosX[ran], 624 - this.getHeight());
	}

	/**
	 * nextInt() % 23 lies between -22 and 22. It is 0 about once in 23 calls, which triggers a
	 * random turn plus validarPosicion. It is 2 about once in 46 calls, since only positive draws
	 * give 2, and that triggers siguienteArma. disparar and setEstaMoviendose(true) run on every
	 * call in these states.
	 */
	@Override
	public void ia() {
		if (this.getEstado().equals(EstadoTanque.NORMAL) ||
				this.getEstado().equals(EstadoTanque.GRACIA)) {
			int ran = Constantes.random.nextInt() % 23;
			int ang = Math.abs((Constantes.random.nextInt())) % 4;
			if (ran == 0) {
				girar(Sentido.values()[ang]);
				validarPosicion();
			}

			if (ran == 2) {
				siguienteArma();
			}

			disparar();
			setEstaMoviendose(true);
		}
	}

	public Integer getValor() {
		return valor;
	}

	@Override
	public void setEstado(EstadoTanque estado) {
		super.setEstado(estado);
	}

	@Override
	public void colisiona(Colisionable otro) {
		otro.colisiona2(this);
	}

	@Override
	public void colisiona2(Proyectil p) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(p, this);
	}

	/**
	 * The player tank goes first, the same order TanqueBueno.colisiona2(TanqueEnemigo) uses, so
	 * the screen gets one argument order whichever tank starts the check.
	 */
	@Override
	public void colisiona2(TanqueBueno t) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(t, this);
	}

	/**
	 * Two overlapping enemy tanks raise no screen event.
	 */
	@Override
	public void colisiona2(TanqueEnemigo t) {
		// ignorar
	}

	@Override
	public void colisiona2(Trofeo b) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, b);
	}

	@Override
	public void colisiona2(Premio p) {
		GameplayScreen screen = (GameplayScreen) GunsAndWarGame.getInstance()
				.getCurrentScreen();
		screen.onColision(this, p);
	}

	@Override
	public TipoGameObject getTipoObjeto() {
		return TipoGameObject.TANQUE_ENEMIGO;
	}

	@Override
	public void colisiona2(Ametralladora a) {
		// NO hacer nada
	}

	/**
	 * Each concrete enemy tank returns its own TanqueEnemigoTipo constant.
	 */
	public abstract TanqueEnemigoTipo getTipo();
}
