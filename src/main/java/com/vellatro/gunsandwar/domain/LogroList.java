/*
 * Concrete serializable list type holding Logro entries.
 */
package com.vellatro.gunsandwar.domain;

import com.ixmerix.lgb.domain.Logro;

import java.util.ArrayList;

public class LogroList extends ArrayList<Logro>{
	private static final long serialVersionUID = 8192303539004715470L;
}
