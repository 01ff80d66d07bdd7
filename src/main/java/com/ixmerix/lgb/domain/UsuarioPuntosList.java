/*
 * Serializable wrapper, not a list itself, that pairs an integer fechaActual with a list of
 * UsuarioPuntos.
 */
package com.ixmerix.lgb.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class UsuarioPuntosList implements Serializable {

	private static final long serialVersionUID = 1571252074009809720L;
	
	private Integer fechaActual;
	
	private ArrayList<UsuarioPuntos> usuarioPuntosList;

	public UsuarioPuntosList() {
		super();
		// Starts with an empty list, so getUsuarioPuntosList returns a list rather than null until
		// a setter passes null.
		usuarioPuntosList = new ArrayList<UsuarioPuntos>();
	}

	public Integer getFechaActual() {
		return fechaActual;
	}

	public void setFechaActual(Integer fechaActual) {
		this.fechaActual = fechaActual;
	}

	public ArrayList<UsuarioPuntos> getUsuarioPuntosList() {
		return usuarioPuntosList;
	}

	/**
	 * Keeps the caller's list itself, so later changes by either side are seen by both.
	 */
	public void setUsuarioPuntosList(ArrayList<UsuarioPuntos> usuarioPuntosList) {
		this.usuarioPuntosList = usuarioPuntosList;
	}

}
