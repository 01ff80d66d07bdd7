/*
 * Defines the T14 enemy tank, built with value 200, energy, speed, a soldier, te14 sprites, FUEGO
 * and HACHA weapons, an explosion animation and the anfibio flag set. getTipo reports T14.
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

public class TanqueEnemigoT14 extends TanqueEnemigo
{

	public TanqueEnemigoT14()
	{		
		this.valor = 200;
		// The game singleton must already have its atlas loaded when this runs.
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;		
		this.energiaInicial = Constantes.ENERGIA_T14;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		// Current energy starts at 4 regardless of ENERGIA_T14.
		energia = 4;
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te14));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te14Herido)));
		
		// One factory creates both weapons for this tank, FUEGO first and then HACHA.
		ArmaFactory aFactory = new ArmaFactory();
		this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
		this.agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// The explosion frames play before the dosCienPuntosAnim frames in the same animation.
		sp_explosionList.addAll(atlas.dosCienPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
		
		// Set after the weapons and animations, as in T13.
		this.setAnfibio(true);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.T14;
	}

}
