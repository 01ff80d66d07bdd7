/*
 * Declares the callbacks a collision handler implements, with one method per pair of object kinds,
 * so the handler receives both concrete types without casting. Only the listed pairs have
 * callbacks, and a new pairing needs a new overload here and in every implementer.
 */
package com.vellatro.gunsandwar.collision;

import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;

/**
 * Receives the collisions that the game objects detect, one overload per pair of types.
 */
public interface ColisionListener {

	public void onColision(Proyectil p1, Proyectil p2);

	public void onColision(Proyectil p, TanqueBueno t);

	public void onColision(Proyectil p, TanqueEnemigo t);

	/**
	 * Argument order is fixed per pair. There is no overload with the enemy tank first, so callers
	 * pass the TanqueBueno as the first argument.
	 */
	public void onColision(TanqueBueno t, TanqueBueno t2);

	public void onColision(TanqueBueno t, TanqueEnemigo t2);

	public void onColision(TanqueBueno t, Trofeo trofeo);

	public void onColision(TanqueEnemigo t, Trofeo b);

	public void onColision(Proyectil p, Trofeo b);

	public void onColision(Proyectil p, Ametralladora a);

	public void onColision(TanqueBueno t, Ametralladora a);

	public void onColision(TanqueBueno t, Premio p);

	public void onColision(TanqueEnemigo t, Premio p);
}
