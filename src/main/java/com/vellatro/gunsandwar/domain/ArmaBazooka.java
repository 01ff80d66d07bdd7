/*
 * A bazooka weapon that builds its whole projectile pool up front. It creates cantDisp projectiles
 * with a cyan bullet frame, speed 7 and the bazooka power constant. All of them start disabled, so
 * the owner's disparar treats each one as free to launch.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;

import java.util.ArrayList;
import java.util.List;

public class ArmaBazooka extends Arma {

	public ArmaBazooka(GameObject prop,int cantDisp) {
		super(prop);
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		this.setImg(atlas.bazooka);
		this.setImgGrande(atlas.bazookaImg);
		
		setCantDisparosSimultaneos(cantDisp);
		List<Proyectil> lista = new ArrayList<Proyectil>();
		// With cantDisp 0 the pool is empty and the owner can never fire.
		for (int i = 0; i < getCantDisparosSimultaneos(); i++) {

			// Each projectile gets its own texture array, so the frame lists are not shared.
			Array<TextureRegion> texturas = new Array<TextureRegion>();
			texturas.add(new TextureRegion(atlas.balaCyan));

			Proyectil p = new Proyectil(ArmaBazooka.this, texturas, atlas.generalExplosionFrames);
			// A disabled projectile counts as available in Ametralladora.disparar.
			p.setEnabled(false);
			p.setVelocidad(7);
			p.setPotencia(Constantes.potenciaBazooka);
			lista.add(p);
				
		}
			
		this.setProyectiles(lista);
	}

	@Override
	public ArmaTipo getTipo() {
		return ArmaTipo.BAZOOKA;
	
	}
}
