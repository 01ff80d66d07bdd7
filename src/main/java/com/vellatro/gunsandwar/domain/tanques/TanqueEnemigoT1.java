/*
 * Defines the T1 enemy tank. Its constructor sets value 200, energy, speed, a soldier,
 * single-frame sprites from the te1 regions, one FUEGO weapon and an explosion animation. getTipo
 * reports T1.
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

public class TanqueEnemigoT1 extends TanqueEnemigo
{

	public TanqueEnemigoT1()
	{		
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.valor = 200;
		this.energiaInicial = Constantes.ENERGIA_T1;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		// Current energy starts at the literal 3, not at ENERGIA_T1.
		energia = 3;
		// One region only, so the sprite is a single still frame.
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te1));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te1Herido)));
		
		ArmaFactory aFactory = new ArmaFactory();
		// ArmaFactory receives this tank, so the weapon is built for the tank that is still being
		// constructed.
		this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// The explosion runs first, then the dosCienPuntosAnim frames.
		sp_explosionList.addAll(atlas.dosCienPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.T1;
	}
}
