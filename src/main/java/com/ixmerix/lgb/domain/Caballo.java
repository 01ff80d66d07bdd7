package com.ixmerix.lgb.domain;

/**
 * Plain holder for one horse as the getCaballos service returns it; unset values read back as
 * null.
 */
public class Caballo {

	private Integer id;

	private String nombre;

	/**
	 * Numero del caballo en la carrera
	 */
	private Integer numero;

	/**
	 * A boxed Float, so an unset health reads back as null; unboxing it to a float then throws
	 * NullPointerException.
	 */
	private Float salud;

	private String urlImagen;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	/**
	 * Returns null when the service sent no health.
	 */
	public Float getSalud() {
		return salud;
	}

	public void setSalud(Float salud) {
		this.salud = salud;
	}

	public String getUrlImagen() {
		return urlImagen;
	}

	public void setUrlImagen(String urlImagen) {
		this.urlImagen = urlImagen;
	}
}
