/*
 * Defines the SEMI_SENIOR enemy tank, giving it value 500, energy, speed, a soldier and animations
 * taken from the shared atlas. It also exposes its value through getValor and reports SEMI_SENIOR
 * from getTipo.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoSemiSenior extends TanqueEnemigo{

	public TanqueEnemigoSemiSenior()
	{		
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.valor = 500;
		this.energiaInicial = Constantes.ENERGIA_SEMI_SENIOR;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);	
		// Current energy starts at the literal 8, independent of ENERGIA_SEMI_SENIOR.
		energia = 8;

		// The normal sprite is the hardTank region repeated twice, so it does not visibly animate.
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.hardTank), new TextureRegion(atlas.hardTank));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.hardTankHerido)));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		sp_explosionList.addAll(atlas.explosionAnim); 
		// The points frames follow the explosion frames within the same animation.
		sp_explosionList.addAll(atlas.quinientosPuntosAnim);
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	/**
	 * Returns valor as an Integer, so the result is the 500 assigned in the constructor unless
	 * something changes it later.
	 */
	public Integer getValor()
	{
		return this.valor;
	}
	
	@Override
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.SEMI_SENIOR;
	}
}
