/*
 * Named ArrayList of Caballo elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class CaballoList extends ArrayList<Caballo> {

	private static final long serialVersionUID = 8192333539004715470L;

}
