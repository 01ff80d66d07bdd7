/*
 * Builds turrets either of a random kind or by kind index, mapping each AmetralladoraTipo constant
 * to Am1, Am2, Am3 or Am4. Both paths return a fully set-up turret, or null for a constant that
 * has no case.
 */
package com.vellatro.gunsandwar.domain;

import java.util.Random;

public class AmetralladoraFactory {
	public Ametralladora crearAmetralladoraAleatoria() {
		Random r = new Random();
		// The remainder of nextInt() % 4 lies between −3 and 3, and abs folds it into 0 to 3.
		AmetralladoraTipo amtipo = AmetralladoraTipo.values()[Math.abs(r.nextInt() % AmetralladoraTipo.values().length)];
		return crearAmetralladora(amtipo);
	}
	private Ametralladora crearAmetralladora(AmetralladoraTipo amtipo){
		Ametralladora am = null ;
		switch (amtipo) {
		case AM1:
			am = new Am1();
			break;
		case AM2:
			am = new Am2();
			break;
		case AM3:
			am = new Am3();
			break;
		case AM4:
			am = new Am4();
			break;
		default:
			break;
		}
	 return am;
	}
	/**
	 * indice is an enum ordinal from 0 to 3. Any other value throws ArrayIndexOutOfBoundsException
	 * before the switch is reached.
	 */
	public Ametralladora crearAmetralladora(int indice){
		AmetralladoraTipo amtipo = AmetralladoraTipo.values()[indice];
		Ametralladora am = null ;
		switch (amtipo) {
		case AM1:
			am = new Am1();
			break;
		case AM2:
			am = new Am2();
			break;
		case AM3:
			am = new Am3();
			break;
		case AM4:
			am = new Am4();
			break;
		default:
			break;
		}
	 return am;
	}
}
