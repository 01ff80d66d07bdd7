/*
 * Axe weapon, built like the other concrete weapons. It takes its preview images from the atlas
 * and sets the shot count first, because the loop bound reads it back. It then fills a list with
 * one disabled cyan-bullet projectile per shot, each with speed 7 and Constantes.potenciaHacha
 * power.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;

import java.util.ArrayList;
import java.util.List;

public class ArmaHacha extends Arma {
	public ArmaHacha(GameObject prop, int cantDisp) {
		super(prop);
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		setImg(atlas.hacha);
		setImgGrande(atlas.hachaImg);
		setCantDisparosSimultaneos(cantDisp);
		List<Proyectil> proyectilList = new ArrayList<>();
		for (int i = 0; i < getCantDisparosSimultaneos(); i++) {
			// Each projectile gets its own one-frame array and its own region copy instead of
			// sharing one instance.
			Array<TextureRegion> trBala = new Array<>();
			trBala.add(new TextureRegion(atlas.balaCyan));
			Proyectil p = new Proyectil(this, trBala, atlas.generalExplosionFrames);
			p.setEnabled(false);
			p.setVelocidad(7f);
			p.setPotencia(Constantes.potenciaHacha);
			proyectilList.add(p);
		}
		setProyectiles(proyectilList);
	}

	@Override
	public ArmaTipo getTipo() {
		return ArmaTipo.HACHA;
	}
}
