package com.vellatro.gunsandwar.collision;

import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;

/**
 * Double dispatch of collisions: colisiona(otro) calls back the colisiona2 overload of the
 * other object's type.
 */
public interface Colisionable {

	/**
	 * An implementation calls otro.colisiona2(this), so overload resolution on this object's own
	 * type picks the pair.
	 */
	public void colisiona(Colisionable otro);

	public void colisiona2(Proyectil p);

	public void colisiona2(TanqueBueno t);

	public void colisiona2(TanqueEnemigo t);

	public void colisiona2(Trofeo t);

	public void colisiona2(Premio p);

	public void colisiona2(Ametralladora a);
}
