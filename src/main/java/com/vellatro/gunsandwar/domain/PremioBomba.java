package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.GunsAndWarGame;

/**
 * Bomb pickup worth 500 points, shown as a single atlas frame. Unlike the base default, it enables
 * itself in the constructor, so it is active as soon as it is built.
 */
public class PremioBomba extends Premio{
    public PremioBomba() {
        super();
        setEnabled(true);
        sp_premio = new MyAnimation(0.085f, new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.bomba));
        puntos = 500;
    }

	@Override
	public PremioTipo getTipoPremio() {
		return PremioTipo.BOMBA;
	}
}
