/*
 * Named ArrayList of UsuarioPreferencias, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class UsuarioPreferenciasList extends ArrayList<UsuarioPreferencias> {

	private static final long serialVersionUID = -8702481509630597700L;

}
