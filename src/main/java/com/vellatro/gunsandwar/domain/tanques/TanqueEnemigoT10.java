/*
 * Defines the T10 enemy tank with value 500, energy, speed, a soldier, te10 sprites and two
 * weapons, FUEGO and then HACHA, each made by ArmaFactory for this tank. Its explosion ends with
 * the quinientosPuntosAnim frames, and getTipo reports T10.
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

public class TanqueEnemigoT10 extends TanqueEnemigo
{
	public TanqueEnemigoT10()
	{		
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.valor = 500;
		this.energiaInicial = Constantes.ENERGIA_T10;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		// Current energy starts at 4 whatever ENERGIA_T10 holds.
		energia = 4;
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te10));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te10Herido)));
		
		// One factory instance builds both weapons, and each call receives this tank as its owner.
		ArmaFactory aFactory = new ArmaFactory();
		this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
		this.agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// Appended after the explosion frames, so both play as a single animation.
		sp_explosionList.addAll(atlas.quinientosPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.T10;
	}

}
