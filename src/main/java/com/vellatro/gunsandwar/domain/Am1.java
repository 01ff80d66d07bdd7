/*
 * A concrete turret that sits in slot 0 of Ametralladora.posiciones and carries a bazooka. Each ia
 * call turns it a quarter turn once 2000 ms have passed, then asks it to fire.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class Am1 extends Ametralladora {

	public Am1() {
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		TextureRegion trSpAm = new TextureRegion(atlas.am1);
		this.setSpAm(new MyAnimation(0.085f, trSpAm));

		int[] posicion = posiciones[0];
		setPosition(posicion[0], posicion[1]);
		setArma(new ArmaFactory().getArma(ArmaTipo.BAZOOKA, Am1.this));
		setSize(trSpAm.getRegionWidth(), trSpAm.getRegionHeight());

		setDelayGiro(2000);
		setDelayGiroTimer(System.currentTimeMillis());
	}

	@Override
	public void ia(float delta) {

		// The angle cycles 0→1→2→3→0, for example (3 + 1) % 4 = 0. The timer is reset only when a
		// turn happens.
		if (System.currentTimeMillis() - getDelayGiroTimer() > getDelayGiro()) {
			setAng((getAng() + 1) % 4);
			girar(getAng());
			setDelayGiroTimer(System.currentTimeMillis());
		}

		// This is called on every tick, but disparar itself enforces a 100 ms gap and needs a free
		// projectile.
		disparar();

	}
}
