/*
 * A named ArrayList of Aplicacion that adds no behaviour. It declares a serialVersionUID because
 * ArrayList is Serializable.
 */
package com.vellatro.gunsandwar.domain;

import com.ixmerix.lgb.domain.Aplicacion;

import java.util.ArrayList;

public class AplicacionList extends ArrayList<Aplicacion> {

	private static final long serialVersionUID = 8192333539004715470L;

	public AplicacionList() {
		super();
	}
}
