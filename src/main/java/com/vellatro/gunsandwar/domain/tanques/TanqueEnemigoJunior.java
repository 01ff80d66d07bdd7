/*
 * Defines the JUNIOR enemy tank. Its constructor fills in score value, energy, speed, crew soldier
 * and the normal, wounded and explosion animations from the game's shared texture atlas, and
 * getTipo reports the matching enum value.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoJunior extends TanqueEnemigo 
{

	public TanqueEnemigoJunior()
	{		
		this.valor = 150;
		// The game singleton's resources must already hold a loaded atlas before any tank is
		// constructed.
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		
		this.energiaInicial = Constantes.ENERGIA_JUNIOR;
		// Current energy starts full, copied from the initial value just set.
		energia = energiaInicial;
		
		this.setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
		
		setVelocidad(Constantes.velTankMedium);
		
		// The same region is passed twice, so the moving animation shows one unchanging image.
		sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.mediumTank), new TextureRegion(atlas.mediumTank));
		this.setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.mediumTankHerido)));
		
		Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
		// Explosion frames come first and the cienPuntosAnim frames follow, all played as one
		// animation.
		sp_explosionList.addAll(atlas.explosionAnim); 
		sp_explosionList.addAll(atlas.cienPuntosAnim);
		
		sp_explosion = new MyAnimation(0.085f, sp_explosionList);
	}
	
	public TanqueEnemigoTipo getTipo()
	{
		return TanqueEnemigoTipo.JUNIOR;
	}

}
