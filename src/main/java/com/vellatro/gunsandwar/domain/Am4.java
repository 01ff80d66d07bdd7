/*
 * A concrete turret that sits in slot 3 of Ametralladora.posiciones and carries a missile weapon.
 * It turns a quarter turn after each 1800 ms and tries to fire on every ia call.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class Am4 extends Ametralladora {

	public Am4() {
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		TextureRegion trSpAm = new TextureRegion(atlas.am4);
		this.setSpAm(new MyAnimation(0.085f, trSpAm));

		int[] posicion = posiciones[3];
		setPosition(posicion[0], posicion[1]);

		setSize(trSpAm.getRegionWidth(), trSpAm.getRegionHeight());
		setArma(new ArmaFactory().getArma(ArmaTipo.MISIL,Am4.this));
		// This is the shortest turn delay of the four turret kinds, so a full cycle takes at least
		// 7.2 seconds.
		setDelayGiro(1800);
		setDelayGiroTimer(System.currentTimeMillis());
	}

	@Override
	public void ia(float delta) {
		// The elapsed time is measured against the timestamp set in the constructor or at the last
		// turn.
		if (System.currentTimeMillis() - getDelayGiroTimer() > getDelayGiro()) {
			setAng((getAng() + 1) % 4);
			girar(getAng());
			setDelayGiroTimer(System.currentTimeMillis());
		}
		disparar();
	}
}
