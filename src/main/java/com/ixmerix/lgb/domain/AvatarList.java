/*
 * Named ArrayList of Avatar elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class AvatarList extends ArrayList<Avatar> {

	private static final long serialVersionUID = -6360332830112726413L;
	
}
