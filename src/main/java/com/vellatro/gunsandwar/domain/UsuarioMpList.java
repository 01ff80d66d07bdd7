/*
 * An ArrayList of UsuarioMp that adds only a serialization id.
 */
package com.vellatro.gunsandwar.domain;

import java.util.ArrayList;

public class UsuarioMpList extends ArrayList<UsuarioMp>
{
	private static final long serialVersionUID = -1523402018449524597L;

}
