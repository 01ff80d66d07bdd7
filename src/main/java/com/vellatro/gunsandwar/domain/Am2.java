/*
 * A concrete turret that sits in slot 1 of Ametralladora.posiciones and carries a missile weapon.
 * Each ia call turns it a quarter turn once 2500 ms have passed, then tries to fire.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class Am2 extends Ametralladora {

	public Am2() {
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		TextureRegion trSpAm = new TextureRegion(atlas.am2);
		this.setSpAm(new MyAnimation(0.085f, trSpAm));

		int[] posicion = posiciones[1];
		setPosition(posicion[0], posicion[1]);
		setArma(new ArmaFactory().getArma(ArmaTipo.MISIL, Am2.this));
		setSize(trSpAm.getRegionWidth(), trSpAm.getRegionHeight());
		setDelayGiro(2500);
		setDelayGiroTimer(System.currentTimeMillis());
	}

	@Override
	public void ia(float delta) {
		// With a 2500 ms delay, a full cycle through all four directions takes at least 10
		// seconds.
		if (System.currentTimeMillis() - getDelayGiroTimer() > getDelayGiro()) {
			setAng((getAng() + 1) % 4);
			girar(getAng());
			setDelayGiroTimer(System.currentTimeMillis());
		}

		// Firing still goes through the 100 ms throttle and the projectile pool inside disparar.
		disparar();

	}
}
