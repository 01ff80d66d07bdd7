/*
 * Defines the T13 enemy tank, with value 250, energy, speed, a soldier, te13 sprites and two
 * weapons from ArmaFactory. It adds HACHA before FUEGO and marks the tank as anfibio. getTipo
 * reports T13.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.ArmaFactory;
import com.vellatro.gunsandwar.domain.ArmaTipo;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoT13 extends TanqueEnemigo
{

	public TanqueEnemigoT13()
	{		
		this.valor = 250;
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		
		this.energiaInicial = Constantes.ENERGIA_T13;
				
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		// Current energy starts at the literal 4, not at ENERGIA_T13.
		energia = 4;
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te13));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te13Herido)));
		
		// HACHA is added before FUEGO here, the reverse of T10, T11, T12 and T14.
		ArmaFactory aFactory = new ArmaFactory();
		this.agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
		this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// The dosCienPuntosAnim frames follow the explosion frames in one animation.
		sp_explosionList.addAll(atlas.dosCienPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
		
		// Only T13 and T14 set this flag to true, and it is the last step of construction.
		this.setAnfibio(true);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.T13;
	}
}
