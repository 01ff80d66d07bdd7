/*
 * Prize worth 500 points, drawn as a one-frame animation of the atlas's vida region and tagged
 * PremioTipo.VIDA.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class PremioVida extends Premio {
	
	
	public PremioVida() {
		super();
		sp_premio = new MyAnimation(0.085f, new TextureRegion(
				GunsAndWarGame.getInstance().resources.atlas.vida));
		puntos = 500;
	}
	
	
	
	public PremioTipo getTipoPremio() {
		return PremioTipo.VIDA;
	}
}
