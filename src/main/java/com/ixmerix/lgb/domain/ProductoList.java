/*
 * Named ArrayList of Producto elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class ProductoList extends ArrayList<Producto> {

	private static final long serialVersionUID = 8592333539004718470L;

}
