/*
 * A concrete turret that sits in slot 2 of Ametralladora.posiciones and carries a missile weapon.
 * It turns a quarter turn after each 3000 ms and tries to fire on every ia call.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class Am3 extends Ametralladora {

	public Am3() {
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		TextureRegion trSpAm = new TextureRegion(atlas.am3);
		this.setSpAm(new MyAnimation(0.085f, trSpAm));

		int[] posicion = posiciones[2];
		setPosition(posicion[0], posicion[1]);

		// The size is taken from the sprite region, so girar's position snapping uses these
		// dimensions.
		setSize(trSpAm.getRegionWidth(), trSpAm.getRegionHeight());
		setArma(new ArmaFactory().getArma(ArmaTipo.MISIL,Am3.this));
		setDelayGiro(3000);
		setDelayGiroTimer(System.currentTimeMillis());

	}

	@Override
	public void ia(float delta) {
		// The angle wraps modulo 4. This turret has the slowest turn rate of the four, at one
		// quarter turn per 3 seconds.
		if (System.currentTimeMillis() - getDelayGiroTimer() > getDelayGiro()) {
			setAng((getAng() + 1) % 4);
			girar(getAng());
			setDelayGiroTimer(System.currentTimeMillis());
		}
		disparar();
	}
}
