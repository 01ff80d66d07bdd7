/*
 * The nine prize kinds; PremioFactory picks one by random ordinal.
 */
package com.vellatro.gunsandwar.domain;

public enum PremioTipo {
	CASCO, BOMBA, RELOJ, VIDA, FUEGO, HACHA, MEDICINA, BOTE, BAZOOKA;
}
