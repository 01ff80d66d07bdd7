/*
 * Fire weapon. The constructor takes its icons from the shared atlas and stores the shot count
 * before the loop reads it back through getCantDisparosSimultaneos. It then preallocates one
 * projectile per simultaneous shot, each with the fire bullet frame, speed 7 and
 * Constantes.potenciaFuego, and hands the list to Arma.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;

import java.util.ArrayList;
import java.util.List;

public class ArmaFuego extends Arma {
	public ArmaFuego(GameObject prop, int cantDisp) {
		super(prop);
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		setImg(atlas.fuego);
		setImgGrande(atlas.fuegoImg);
		setCantDisparosSimultaneos(cantDisp);
		List<Proyectil> proyectilList = new ArrayList<>();
		for (int i = 0; i < getCantDisparosSimultaneos(); i++) {
			Array<TextureRegion> trArray = new Array<>();
			trArray.add(new TextureRegion(atlas.balaFuego));
			Proyectil p = new Proyectil(this, trArray, atlas.generalExplosionFrames);
			// Projectiles start disabled, and colisionaCon returns false for disabled objects, so
			// a spare one cannot collide until fired.
			p.setEnabled(false);
			p.setVelocidad(7f);
			p.setPotencia(Constantes.potenciaFuego);
			proyectilList.add(p);
		}
		setProyectiles(proyectilList);
	}

	@Override
	public ArmaTipo getTipo() {
		return ArmaTipo.FUEGO;
	}
}
