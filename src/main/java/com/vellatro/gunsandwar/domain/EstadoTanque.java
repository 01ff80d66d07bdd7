/*
 * Tank state constants; the enum carries no data or behaviour of its own.
 */
package com.vellatro.gunsandwar.domain;

public enum EstadoTanque {
	NACIENDO,
	NORMAL,
	EXPLOTANDO,
	GRACIA, INMOVIL;
}
