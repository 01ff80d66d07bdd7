/*
 * Named ArrayList of UsuarioPartida elements, with no behaviour of its own.
 */
package com.ixmerix.lgb.domain;

import java.util.ArrayList;

public class UsuarioPartidaList extends ArrayList<UsuarioPartida> {

	private static final long serialVersionUID = -6989484737608001930L;

}
