package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * On-screen fire button of the gameplay controls.
 */
public class ButtonTouchPad {
	private Button btn;

	/**
	 * Stores the given button as is; getBtn returns that same instance.
	 */
	public ButtonTouchPad(Button btn) {
		this.btn = btn;
	}

	public Button getBtn() {
		return btn;
	}
}
