/*
 * Defines the SEMI_JUNIOR enemy tank, whose constructor sets value, initial energy, speed, soldier
 * and animations from the shared atlas. getTipo identifies it with the SEMI_JUNIOR enum value.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoSemiJunior extends TanqueEnemigo{

	public TanqueEnemigoSemiJunior()
	{		
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.valor = 250;
		this.energiaInicial = Constantes.ENERGIA_SEMI_JUNIOR;
				
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		// Current energy starts at the literal 4 here; it is not copied from energiaInicial.
		energia = 4;
		// Two copies of one region give a single still image for the normal sprite.
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.easyTank), new TextureRegion(atlas.easyTank));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.easyTankHerido)));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		// The explosion plays first, then the dosCienPuntosAnim frames, as one sequence.
		sp_explosionList.addAll(atlas.explosionAnim); 
		sp_explosionList.addAll(atlas.dosCienPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.SEMI_JUNIOR;
	}

}
