/*
 * Prize worth 500 points, drawn as a one-frame animation of the atlas's casco region and tagged
 * PremioTipo.CASCO.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class PremioCasco extends Premio {
	
	
	public PremioCasco() {
		super();
		sp_premio = new MyAnimation(0.085f, new TextureRegion(
				GunsAndWarGame.getInstance().resources.atlas.casco));
		puntos = 500;
	}
	
	
	
	public PremioTipo getTipoPremio() {
		return PremioTipo.CASCO;
	}
}
