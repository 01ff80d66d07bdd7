/*
 * Value holder with no setters, whose constructor wraps the country name in a new Nacionalidad.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Crew of a tank: name, country and portrait shown in the tank carousel.
 */
public class Soldado {
	private String nombre;
	private Nacionalidad nacionalidad;
	private TextureRegion imagen;

	public Soldado(String nombre, String nacionalidad, TextureRegion imagen) {
		this.nombre = nombre;
		this.nacionalidad = new Nacionalidad(nacionalidad);
		this.imagen = imagen;
	}

	public String getNombre() {
		return nombre;
	}

	public Nacionalidad getNacionalidad() {
		return nacionalidad;
	}

	public TextureRegion getImagen() {
		return imagen;
	}

	/**
	 * Carries only the country name. Every Soldado gets its own instance, so countries should be
	 * compared by name rather than by reference.
	 */
	public static class Nacionalidad {
		private String nombre;

		public Nacionalidad(String nombre) {
			this.nombre = nombre;
		}

		public String getNombre() {
			return nombre;
		}
	}
}
