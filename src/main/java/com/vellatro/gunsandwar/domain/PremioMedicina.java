/*
 * Prize worth 500 points, drawn as a one-frame animation of the atlas's medicina region and tagged
 * PremioTipo.MEDICINA.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.vellatro.gunsandwar.GunsAndWarGame;

public class PremioMedicina extends Premio {
	
	
	public PremioMedicina() {
		super();
		sp_premio = new MyAnimation(0.085f, new TextureRegion(
				GunsAndWarGame.getInstance().resources.atlas.medicina));
		puntos = 500;
	}
	
	
	
	public PremioTipo getTipoPremio() {
		return PremioTipo.MEDICINA;
	}
}
