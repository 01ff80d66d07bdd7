/*
 * An ArrayList of Producto with no added behaviour, under its own serialVersionUID.
 */
package com.vellatro.gunsandwar.domain;

import com.ixmerix.lgb.domain.Producto;

import java.util.ArrayList;

public class ProductoList extends ArrayList<Producto> {
	private static final long serialVersionUID = 8592333539004718470L;
	
	
	
}
