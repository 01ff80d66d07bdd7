/*
 * Weapon kinds that ArmaFactory.getArma turns into a concrete Arma.
 */
package com.vellatro.gunsandwar.domain;

public enum ArmaTipo {
	FUEGO, HACHA, BAZOOKA, MISIL;
}
