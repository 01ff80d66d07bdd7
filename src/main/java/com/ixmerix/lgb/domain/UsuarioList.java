/*
 * Named ArrayList of Usuario elements, adding nothing beyond its serialVersionUID.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class UsuarioList extends ArrayList<Usuario> {

	private static final long serialVersionUID = 1919696120996103395L;

}
