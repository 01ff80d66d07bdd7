package com.ixmerix.lgb.domain;

/**
 * Una aplicacion del catalogo del backend de LGB, tal como la devuelve el servicio aplicaciones.
 */
public class Aplicacion {

	/**
	 * Identificador de la aplicacion
	 */
	private Integer id;

	/**
	 * Name of the application as the service returns it; like every field here it stays null until
	 * its setter runs.
	 */
	private String nombre;

	private String descripcion;

	/**
	 * URL de la imagen de la aplicacion
	 */
	private String imagen;

	/**
	 * URL de la aplicacion en la tienda
	 */
	private String url;

	/**
	 * Accessors store and return the given references as they are, with no copying or validation.
	 */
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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
