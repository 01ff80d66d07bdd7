/*
 * Four direction constants in north, east, south, west order.
 */
package com.vellatro.gunsandwar.domain;

public enum Sentido {
	
	NORTE,ESTE,SUR,OESTE;
	
}
