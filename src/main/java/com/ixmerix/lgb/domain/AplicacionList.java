/*
 * Named ArrayList of Aplicacion elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class AplicacionList extends ArrayList<Aplicacion> {
	private static final long serialVersionUID = 8192333539004715470L;

}
