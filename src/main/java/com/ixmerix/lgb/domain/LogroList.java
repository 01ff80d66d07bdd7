/*
 * Named ArrayList of Logro elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class LogroList extends ArrayList<Logro> {

	private static final long serialVersionUID = -7547870792062268053L;

}
