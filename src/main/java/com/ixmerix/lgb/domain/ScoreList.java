/*
 * Named ArrayList of Score elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class ScoreList extends ArrayList<Score> {

	private static final long serialVersionUID = 1387733059825096327L;
	
}
