/*
 * Six game-object kinds; Trofeo always reports BANDERIN.
 */
package com.vellatro.gunsandwar.domain;

public enum TipoGameObject {

	TANQUE_BUENO,TANQUE_ENEMIGO,AMETRALLADORA,PROYECTIL,PREMIO,BANDERIN;
}
