/*
 * An abstract stationary turret. Subclasses supply the sprite, the slot position, the weapon and
 * the AI in ia. The constructor starts it enabled, in NORMAL state, with 250 energy and a score
 * value of 500. act and paint switch between the normal sprite and an explosion animation, and a
 * finished explosion disables the turret. disparar reuses projectiles from the weapon's pool.
 * Collisions use double dispatch: colisiona hands itself to the other object's colisiona2. Hits
 * from projectiles and from the player's tank are forwarded to the current GameplayScreen.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class Ametralladora extends GameObject {

	/**
	 * These are four fixed {x, y} slots. Am1 to Am4 each take the slot matching their index 0 to
	 * 3.
	 */
	public static final int[][] posiciones = { { 48, 528 }, { 144, 528 },
			{ 432, 528 }, { 528, 528 } };
	/**
	 * This holds the time of the last firing attempt in milliseconds and drives the 100 ms gap in
	 * disparar.
	 */
	public long lastKeyTime = 0;
	private int ang = 0;
	private long delayGiro;
	private MyAnimation spAm;
	private Float energia;
	private long delayGiroTimer;
	private Arma arma;
	
	public enum EstadoAmetralladora {EXPLOTANDO,NORMAL};
	private EstadoAmetralladora estado;

	private MyAnimation sp_explosion;
	private float tHerido;
	private Integer valor;

	public Ametralladora() {
		setEnabled(true);
		setSentido(Sentido.SUR);
		// This applies direction and rotation for angle 0, so the visual state matches the ang
		// field's starting value.
		girar(getAng());
		setEnergia(250f);
		tHerido = 0;
		setValor(500);
		estado = EstadoAmetralladora.NORMAL;
		sp_explosion = new MyAnimation(0.085f, GunsAndWarGame.getInstance().resources.atlas.explosionAnim);
	}

	public Integer getValor() {
		return valor;
	}

	public void setValor(Integer valor) {
		this.valor = valor;
	}
	
	public EstadoAmetralladora getEstado() {
		return estado;
	}

	public void setEstado(EstadoAmetralladora estado) {
		this.estado = estado;
	}

	/**
	 * Each call subtracts the frame delta from the remaining hurt time, so calling it more than
	 * once per frame shortens the effect. It returns true only while time is left.
	 */
	public boolean estaHerido() {
		boolean res = false;
		if (tHerido != 0) {
			tHerido -= Gdx.graphics.getDeltaTime();
			if (tHerido < 0) {
				tHerido = 0;
			}
			if (tHerido > 0) {
				res = true;
			}
		}
		return res;
	}
	public void setHerido() {
		// This is 2/12 ≈ 0.167 seconds of hurt state, counted down by estaHerido.
		tHerido = 2f/12;
	}
	public Float getEnergia() {
		return energia;
	}

	public void setEnergia(Float energia) {
		this.energia = energia;
	}

	/**
	 * This returns false when the turret is disabled, when less than 100 ms has passed, or when
	 * every pooled projectile is already in flight. lastKeyTime is updated before the pool search,
	 * so a failed search also starts a new 100 ms wait.
	 */
	public boolean disparar() {
		if (!isEnabled())
			return false;

		if (System.currentTimeMillis() - lastKeyTime < 100) {
			return false;
		}
		lastKeyTime = System.currentTimeMillis();
		List<Proyectil> proyectiles = arma.getProyectiles();
		for (Iterator<Proyectil> iterator = proyectiles.iterator(); iterator
				.hasNext();) {
			Proyectil proyectil = iterator.next();
			if (!proyectil.isEnabled()) {
				proyectil.setEnabled(true);
				proyectil.setEstado(Proyectil.EstadoProyectil.NORMAL);
				// The index of the current Sentido is the same 0 to 3 index girar uses, so the
				// projectile points the way the turret faces.
				int angProyectil = Arrays.asList(Sentido.values()).indexOf(
						this.getSentido());
				proyectil.girar(angProyectil);
				// This centres the projectile on the turret. For example, x = 48, width 48 and
				// projectile width 8 give 48 + 24 − 4 = 68.
				proyectil
						.setPosition((int) getX() + (int) getWidth() / 2
								- proyectil.getWidth() / 2f, (int) getY()
								+ (int) getHeight() / 2 - proyectil.getHeight()
								/ 2f);

				return true;
			}
		}
		return false;
	}

	public Arma getArma() {
		return arma;
	}

	public void setArma(Arma arma) {
		this.arma = arma;
	}

	public void act(float delta) {
		if (isEnabled()) {
			switch (estado) {
			case NORMAL:
				spAm.act(delta);
				break;
			case EXPLOTANDO:
				sp_explosion.act(delta);
				// Once the explosion animation ends, the turret is disabled, so it is no longer
				// updated or drawn.
				if (sp_explosion.isAnimationFinished(sp_explosion.getStateTime())){
					setEnabled(false);
				}
			break;
			default:
				break;
			}
		}
		// Projectiles keep updating even after the turret is disabled, so shots already in flight
		// finish their travel.
		for (Iterator<Proyectil> iterator = getArma().getProyectiles().iterator(); iterator
				.hasNext();) {
			Proyectil pe = iterator.next();
			pe.act(delta);
		}


	}

	public void paint(SpriteBatch sp, float delta) {

		if (isEnabled()) {
			switch (estado) {
			case NORMAL:
				if (isEnabled()) {

					sp.draw(spAm.getKeyFrame(), getX(), getY(), getOriginX(),
							getOriginY(), getWidth(), getHeight(), 1, 1,
							getRotation());
				}
				break;
			case EXPLOTANDO:
				// The explosion is drawn at its own frame size, without the turret's rotation.
				sp.draw(sp_explosion.getKeyFrame(), getX(), getY());
			break;
			default:
				break;
			}
		}
		// Projectiles are drawn regardless of whether the turret is enabled.
		for (Proyectil p : getArma().getProyectiles()) {
			p.dibujar(sp);
		}
	}

	public abstract void ia(float delta);

	/**
	 * The absolute value of dir picks the Sentido and a rotation of −90° per step. A value outside
	 * 0 to 3 leaves the facing unchanged, but the snapping below still runs.
	 */
	public void girar(int dir) {

		int aux = Math.abs(dir);
		if (aux >= 0 && aux < 4) {
			this.setSentido(Sentido.values()[aux]);
			this.setRotation(-1 * aux * 90);
		}

		int ang = Arrays.asList(Sentido.values()).indexOf(this.getSentido());
		if (ang >= 0 && ang < Sentido.values().length) {
			// An even dir snaps X and an odd dir snaps Y to a multiple of half the size. For
			// example, with width 48, x = 40 gives 40 % 24 = 16 > 11, so x becomes 48, while x =
			// 30 gives 6, so x becomes 24.
			if (aux % 2 == 0) { // exceso o defecto
				// izquierda derecha
				if (getX() % (getWidth() / 2) > (getWidth() / 4)
						- 1)
				{
					// setearposicion por defecto
					setX(getX()
							+ (getWidth() / 2 - getX()
									% (getWidth() / 2)));
				} else {
					setX(getX() - getX() % (getWidth() / 2));
				}
			} else {
				if (getY() % (getHeight() / 2) > (getHeight() / 4)
						- 1) {
					setY(getY()
							+ (getHeight() / 2 - getY()
									% (getHeight() / 2)));
				} else {
					setY(getY() - getY() % (getHeight() / 2));
				}
			}
		}
	}

	public int getAng() {
		return ang;
	}

	public void setAng(int ang) {
		this.ang = ang;
	}

	public long getDelayGiro() {
		return delayGiro;
	}

	public void setDelayGiro(long delayGiro) {
		this.delayGiro = delayGiro;
	}

	public long getDelayGiroTimer() {
		return delayGiroTimer;
	}

	public void setDelayGiroTimer(long delayGiroTimer) {
		this.delayGiroTimer = delayGiroTimer;
	}

	public MyAnimation getSpAm() {
		return spAm;
	}

	public void setSpAm(MyAnimation spAm) {
		this.spAm = spAm;
	}

	/**
	 * The remainder of nextInt() % 4 lies between −3 and 3, so abs gives an index from 0 to 3.
	 */
	public int[] getPosicionAleatoria() {
		Random r = new Random();
		int pos = Math.abs(r.nextInt() % posiciones.length);
		return posiciones[pos];
	}
	
	@Override
	public TipoGameObject getTipoObjeto() {
		return TipoGameObject.AMETRALLADORA;
	}
	
	@Override
	public void colisiona(Colisionable otro) {
		otro.colisiona2(this);
	}
	
	@Override
	public void colisiona2(Proyectil pe) {
		// This cast assumes collisions are only resolved while the gameplay screen is current.
		GameplayScreen screen = (GameplayScreen)GunsAndWarGame.getInstance().getCurrentScreen();
		screen.onColision(pe, this);
	}
	
	@Override
	public void colisiona2(TanqueBueno t) {
		GameplayScreen screen = (GameplayScreen)GunsAndWarGame.getInstance().getCurrentScreen();
		screen.onColision(t, this);
	}

	/**
	 * Contact with enemy tanks, trophies, prizes or other turrets has no effect on a turret.
	 */
	@Override
	public void colisiona2(TanqueEnemigo t) {
	}

	@Override
	public void colisiona2(Trofeo b) {
		
	}

	@Override
	public void colisiona2(Premio p) {
		
	}

	@Override
	public void colisiona2(Ametralladora a) {
		
	}

}
