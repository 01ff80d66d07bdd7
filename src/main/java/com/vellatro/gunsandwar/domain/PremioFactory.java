/*
 * Builds one prize of a randomly chosen PremioTipo; the switch maps each of the nine constants to
 * its subclass, so the result is never null.
 */
package com.vellatro.gunsandwar.domain;

import java.util.Random;

public class PremioFactory {
	private Random random = new Random();
	
	public Premio crearPremioAleatorio() {
		Premio premio = null;
		// nextInt can be negative, so the remainder lies in -8..8 and Math.abs folds it into 0..8,
		// e.g. -13 % 9 = -4 gives index 4, FUEGO.
		PremioTipo tipoPremio = PremioTipo.values()[Math.abs(random.nextInt() % PremioTipo.values().length)];
		switch (tipoPremio) {
			case BAZOOKA:
				premio = new PremioBazooka();
				break;
			case BOMBA:
				premio = new PremioBomba();
				break;
			case BOTE:
				premio = new PremioBote();
				break;
			case CASCO:
				premio = new PremioCasco();
				break;
			case FUEGO:
				premio = new PremioFuego();
				break;
			case HACHA:
				premio = new PremioHacha();
				break;
			case MEDICINA:
				premio = new PremioMedicina();
				break;
			case RELOJ:
				premio = new PremioReloj();
				break;
			case VIDA:
				premio = new PremioVida();
				break;
		}
		return premio;
	}
}
