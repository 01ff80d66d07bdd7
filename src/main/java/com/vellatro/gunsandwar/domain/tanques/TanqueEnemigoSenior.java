/*
 * Defines the SENIOR enemy tank, configured with value 500, the ENERGIA_SENIOR initial energy,
 * medium speed, a soldier and atlas-based animations. getTipo reports SENIOR.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoSenior extends TanqueEnemigo{

	public TanqueEnemigoSenior()
	{		
		// Needs the game singleton's atlas to be loaded before construction.
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.valor = 500;
		this.energiaInicial = Constantes.ENERGIA_SENIOR;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		// Unlike the other tank classes that take their starting energy from a value, this
		// constructor does not assign energia.
		setVelocidad(Constantes.velTankMedium);
		
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.hardestTank), new TextureRegion(atlas.hardestTank));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.hardestTankHerido)));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// Explosion frames are followed by the quinientosPuntosAnim frames in one animation.
		sp_explosionList.addAll(atlas.quinientosPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.SENIOR;
	}
}
