/*
 * Bazooka pickup worth 500 points, shown as a single-frame looping animation; like the base, it
 * starts disabled.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class PremioBazooka extends Premio{
    public PremioBazooka() {
        super();
        sp_premio = new MyAnimation(0.085f, new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.bazooka));
        puntos = 500;
    }

	@Override
	public PremioTipo getTipoPremio() {
		return PremioTipo.BAZOOKA;
	}
}
