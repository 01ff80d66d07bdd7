/*
 * An abstract weapon held by a GameObject owner. It stores the pool of reusable projectiles, the
 * pool size, a selection flag and small and large icons. Subclasses fill the pool and the icons in
 * their constructors. Owners such as Ametralladora iterate the pool to fire, update and draw
 * shots.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.List;

public abstract class Arma {

	/**
	 * This flag is only stored and returned here.
	 */
	private boolean seleccionada;
	private GameObject propietarioArma;
	/**
	 * In ArmaBazooka this equals the number of projectiles created for the pool, which caps the
	 * shots in flight at once.
	 */
	private Integer cantDisparosSimultaneos;
	private TextureRegion img;
	private TextureRegion imgGrande;

	public abstract ArmaTipo getTipo();

	/**
	 * This stays null until a subclass calls setProyectiles. Ametralladora.act, paint and disparar
	 * iterate it without a null check.
	 */
	private List<Proyectil> proyectiles;

	public Arma(GameObject prop) {
		this.propietarioArma = prop;
	}

	public List<Proyectil> getProyectiles() {
		return proyectiles;
	}

	public void setProyectiles(List<Proyectil> proyectiles) {
		this.proyectiles = proyectiles;
	}

	public boolean isSeleccionada() {
		return seleccionada;
	}

	public void setSeleccionada(boolean seleccionada) {
		this.seleccionada = seleccionada;
	}

	public Integer getCantDisparosSimultaneos() {
		return cantDisparosSimultaneos;
	}

	public void setCantDisparosSimultaneos(Integer cantDisparosSimultaneos) {
		this.cantDisparosSimultaneos = cantDisparosSimultaneos;
	}

	public GameObject getPropietarioArma() {
		return propietarioArma;
	}

	public void setPropietarioArma(GameObject propietarioArma) {
		this.propietarioArma = propietarioArma;
	}

	public TextureRegion getImg() {
		return img;
	}

	public void setImg(TextureRegion img) {
		this.img = img;
	}

	public TextureRegion getImgGrande() {
		return imgGrande;
	}

	public void setImgGrande(TextureRegion imgGrande) {
		this.imgGrande = imgGrande;
	}
	
}
