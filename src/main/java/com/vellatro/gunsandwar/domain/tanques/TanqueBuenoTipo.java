/*
 * Eight player tank types; each TanqueBueno subclass reports one through getTipo.
 */
package com.vellatro.gunsandwar.domain.tanques;

public enum TanqueBuenoTipo {
	GERMANY, USA, MEXICO, SPAIN, RUSIA, ARGENTINA, BRASIL, COLOMBIA
}
