package com.vellatro.gunsandwar.domain;

//Todo objeto que sea Toucheable tiene que tener un click listener
public interface Toucheable {

	/**
	 * Called when the object is touched.
	 */
	public void onClickListener();
}
