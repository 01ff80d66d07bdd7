/*
 * Builds enemy tanks, either for a given TanqueEnemigoTipo or for a type picked at random from all
 * enum values. getTanqueAleatorio only chooses an index and hands the type to crearTanque, so both
 * paths share one type-to-class mapping. Each call returns a newly constructed tank.
 */
package com.vellatro.gunsandwar.domain.tanques;

import java.util.Random;

public class TanqueEnemigoFactory {

	/**
	 * Unseeded, so each factory instance produces its own sequence of random types.
	 */
	private Random random = new Random();
	
	public TanqueEnemigoFactory()
	{
	}
	
	public TanqueEnemigo getTanqueAleatorio()
	{
		// nextInt() may be negative, so the remainder lies between -(length-1) and length-1, and
		// Math.abs folds it into a valid index; for example, with 21 values, -45 % 21 = -3, which
		// gives index 3.
		int pos = Math.abs(this.random.nextInt() % TanqueEnemigoTipo.values().length);
		return this.crearTanque(TanqueEnemigoTipo.values()[pos]);
	}
	
	/**
	 * A type with no case below falls through to default and yields null, and a null tipo makes
	 * the switch throw NullPointerException.
	 */
	public TanqueEnemigo crearTanque(TanqueEnemigoTipo tipo)
	{
		TanqueEnemigo tank = null;
		switch (tipo)
		{
		case TRAINEE:
			tank = new TanqueEnemigoTrainee();
			break;			
		case SEMI_JUNIOR:
			tank = new TanqueEnemigoSemiJunior();
			break;		
		case JUNIOR:
			tank = new TanqueEnemigoJunior();
			break;			
		case SEMI_SENIOR:
			tank = new TanqueEnemigoSemiSenior();
			break;
		case SENIOR:
			tank = new TanqueEnemigoSenior();
			break;
		// T1 to T4 are built as the T5 to T8 tanks
		case T1:
			tank = new TanqueEnemigoT5();
			break;
		case T2:
			tank = new TanqueEnemigoT6();
			break;
		case T3:
			tank = new TanqueEnemigoT7();
			break;
		case T4:
			tank = new TanqueEnemigoT8();
			break;
		case T5:
			tank = new TanqueEnemigoT5();
			break;
		case T6:
			tank = new TanqueEnemigoT6();
			break;
		case T7:
			tank = new TanqueEnemigoT7();
			break;
		case T8:
			tank = new TanqueEnemigoT8();
			break;
		case T9:
			tank = new TanqueEnemigoT9();
			break;
		case T10:
			tank = new TanqueEnemigoT10();
			break;
		case T11:
			tank = new TanqueEnemigoT11();
			break;
		case T12:
			tank = new TanqueEnemigoT12();
			break;
		case T13:
			tank = new TanqueEnemigoT13();
			break;
		case T14:
			tank = new TanqueEnemigoT14();
			break;
		case T15:
			tank = new TanqueEnemigoT15();
			break;
		case JEFE:
			tank = new TanqueJefe();
			break;
		default:
			break;
		}
		
		return tank;
	}
	
}
