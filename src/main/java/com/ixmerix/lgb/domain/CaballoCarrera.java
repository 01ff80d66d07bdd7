/*
 * Plain holder for one horse's entry in a race: its id, name, image URL, position and prize, each
 * with a getter and setter and no validation. All fields are object types, so any field never set
 * reads as null, including the numeric ones.
 */
package com.ixmerix.lgb.domain;

public class CaballoCarrera {
	private Long caballoId;
	private String nombreCaballo;

	private String urlImagenCaballo;
	
	private Integer posicion;

	/**
	 * Kept as text rather than a number, so callers get the prize exactly as it was stored.
	 */
	private String premio;

	public Long getCaballoId() {
		return caballoId;
	}

	public void setCaballoId(Long caballoId) {
		this.caballoId = caballoId;
	}

	public String getUrlImagenCaballo() {
		return urlImagenCaballo;
	}

	public void setUrlImagenCaballo(String urlImagenCaballo) {
		this.urlImagenCaballo = urlImagenCaballo;
	}

	public String getNombreCaballo() {
		return nombreCaballo;
	}

	public void setNombreCaballo(String nombreCaballo) {
		this.nombreCaballo = nombreCaballo;
	}

	public Integer getPosicion() {
		return posicion;
	}

	public void setPosicion(Integer posicion) {
		this.posicion = posicion;
	}

	public String getPremio() {
		return premio;
	}

	public void setPremio(String premio) {
		this.premio = premio;
	}

}
