/*
 * Builds a weapon for a game object: getArma first asks how many simultaneous shots the owner
 * gets, then constructs the matching Arma subclass with that count.
 */
package com.vellatro.gunsandwar.domain;

import com.vellatro.gunsandwar.Constantes;

public class ArmaFactory {
	public Arma getArma(ArmaTipo tipoArma, GameObject owner) {
		int cd = getCantDisparosSimultaneos(owner);
		Arma arma = null;
		switch (tipoArma) {
		case FUEGO:
			arma = new ArmaFuego(owner, cd);
			break;
		case HACHA:
			arma = new ArmaHacha(owner, cd);
			break;
		case BAZOOKA:
			arma = new ArmaBazooka(owner, cd);
			break;
		case MISIL:
			arma = new ArmaMisil(owner, cd);
			break;
		}
		return arma;
	}

	/**
	 * Only TANQUE_BUENO gets Constantes.maxCantBalas shots; every other owner kind gets exactly
	 * one.
	 */
	public int getCantDisparosSimultaneos(GameObject owner) {
		int cd;
		switch (owner.getTipoObjeto()) {
		case TANQUE_BUENO:
			cd = Constantes.maxCantBalas;
			break;
		case TANQUE_ENEMIGO:
			cd = 1;
			break;
		case AMETRALLADORA:
			cd = 1;
			break;
		default:
			cd = 1;
		}
		return cd;
	}
}
