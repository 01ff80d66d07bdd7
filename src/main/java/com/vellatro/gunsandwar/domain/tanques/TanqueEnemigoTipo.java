/*
 * Enemy tank kinds, with ordinal() following this declaration order.
 */
package com.vellatro.gunsandwar.domain.tanques;

public enum TanqueEnemigoTipo {
	TRAINEE, SEMI_JUNIOR, JUNIOR, SEMI_SENIOR, SENIOR, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, JEFE
}
