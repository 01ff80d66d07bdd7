/*
 * Extends Usuario with four on/off preference flags, each with a plain getter and setter and no
 * checks or links between them.
 */
package com.ixmerix.lgb.domain;

public class UsuarioPreferencias extends Usuario {

	private static final long serialVersionUID = -3881854613269454445L;
	
	/**
	 * These are primitive booleans, so a new object starts with all four flags false and none can
	 * be null.
	 */
	private boolean mostrarFoto;
	private boolean mostrarNombre;
	private boolean notifHab;
	private boolean notifMail;

	public boolean isMostrarFoto() {
		return mostrarFoto;
	}

	public void setMostrarFoto(boolean mostrarFoto) {
		this.mostrarFoto = mostrarFoto;
	}

	public boolean isMostrarNombre() {
		return mostrarNombre;
	}

	public void setMostrarNombre(boolean mostrarNombre) {
		this.mostrarNombre = mostrarNombre;
	}

	public boolean isNotifHab() {
		return notifHab;
	}

	public void setNotifHab(boolean notifHab) {
		this.notifHab = notifHab;
	}

	public boolean isNotifMail() {
		return notifMail;
	}

	public void setNotifMail(boolean notifMail) {
		this.notifMail = notifMail;
	}
	
	
}
