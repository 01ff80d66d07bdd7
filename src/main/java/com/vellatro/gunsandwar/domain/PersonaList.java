/*
 * Concrete serializable list type holding Persona entries.
 */
package com.vellatro.gunsandwar.domain;

import java.util.ArrayList;

public class PersonaList extends ArrayList<Persona>{
	private static final long serialVersionUID = 8192333539004718470L;
}
