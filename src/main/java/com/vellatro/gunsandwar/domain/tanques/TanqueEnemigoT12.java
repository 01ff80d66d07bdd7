/*
 * Defines the T12 enemy tank, set up with value 250, energy, speed, a soldier, te12 sprites, FUEGO
 * and HACHA weapons, and an explosion that ends with the dosCienPuntosAnim frames. getTipo reports
 * T12.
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

public class TanqueEnemigoT12 extends TanqueEnemigo{

	public TanqueEnemigoT12()
	{		
		this.valor = 250;
		// Requires the shared atlas to be already loaded in the game singleton's resources.
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		
		this.energiaInicial = Constantes.ENERGIA_T12;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);	
		// Current energy starts at 4 independently of ENERGIA_T12.
		energia = 4;

		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te12));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te12Herido)));
		
		// Both weapons receive this tank from ArmaFactory and are added FUEGO first.
		ArmaFactory aFactory = new ArmaFactory();
		this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
		this.agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// The explosion and points frames are joined into one animation.
		sp_explosionList.addAll(atlas.dosCienPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.T12;
	}
}
