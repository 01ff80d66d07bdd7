/*
 * Draws a joystick face from a MyJoystickStyle. The background is stretched to the widget's
 * bounds, and the knob is drawn at its own minimum size in the centre. The widget starts at the
 * background's minimum size.
 */
package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Knob of MyJoystick: the background with the knob centred on it.
 */
public class KnobJoystick extends Widget {
	private MyJoystick.MyJoystickStyle style;

	public KnobJoystick(MyJoystick.MyJoystickStyle style) {
		this.style = style;
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
	}

	public void draw (Batch batch, float parentAlpha) {
		validate();
		Color c = getColor();
		// The actor's tint alpha is multiplied by the parent's alpha, so stage fades reach this
		// widget.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		final Drawable bg = style.background;
		final Drawable knob = style.knob;
		if (bg != null) {
			bg.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		if (knob != null) {
			// The knob is centred in the widget: a 100 px background with a 40 px knob puts the
			// knob 30 px in from each edge.
			knob.draw(batch, getX() + (getWidth() - knob.getMinWidth()) / 2, getY() + (getHeight() - knob.getMinHeight()) / 2,
					knob.getMinWidth(), knob.getMinHeight());
		}
	}

	public float getPrefWidth () {
		// Without a background, the preferred size is 0 by 0.
		return style.background != null ? style.background.getMinWidth() : 0;
	}

	@Override
	public float getPrefHeight() {
		return style.background != null ? style.background.getMinHeight() : 0;
	}
}
