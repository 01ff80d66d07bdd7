/*
 * Named ArrayList of CaballoCarrera entries with no behaviour of its own.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class CaballoCarreraList extends ArrayList<CaballoCarrera>{
	
	private static final long serialVersionUID = -7019725353370125289L;

}
