/*
 * Fire-button widget: its listener sets the public fire flag while a pointer is held or dragged on
 * it and clears the flag on release. The touched flag lets only one pointer hold the button at a
 * time. Layout anchors the widget to the bottom-right of the virtual screen and sets the circular
 * area used by hit, and draw paints the style's btnFire drawable at its own minimum size.
 */
package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.vellatro.gunsandwar.Constantes;

public class BotonJoystick extends Widget {
	private MyJoystick.MyJoystickStyle style;
	private final Circle btnBounds = new Circle(0, 0, 0);
	private final Circle touchBounds = new Circle(0, 0, 0);
	private final Vector2 btnPosition = new Vector2();
	boolean touched;
	public boolean fire = false;

	public BotonJoystick( MyJoystick.MyJoystickStyle style) {

		// Width and height are still 0 here, so btnPosition is (0,0) until layout sets it again.
		btnPosition.set(getWidth() / 2, getHeight() / 2);
		setStyle(style);
		// The preferred size comes from style.btnFire, so setStyle must run before these calls.
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// A second pointer is refused while one is down. Returning true for the first
				// pointer makes scene2d send its drag and up events to this listener.
				if (touched) return false;
				touched = true;
				fire = true;
					
				return true;
				
			}


			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				fire = true;
				
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the accepted pointer reaches touchUp, so both flags reset when it lifts.
				fire = false;
				touched = false;
				}
			
		});
	}

	

	public void setStyle (MyJoystick.MyJoystickStyle style) {
		if (style == null) throw new IllegalArgumentException("style cannot be null");
		this.style = style;
		invalidateHierarchy();
	}


	public void draw (Batch batch, float parentAlpha) {
		final Drawable btnFire = style.btnFire;
		
		
		// validate runs layout first if the widget was invalidated, which also moves it back to
		// its fixed position.
		validate();
		
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		final float x = getX();
		final float y = getY();
		
		if (btnFire != null) {
			// Drawn at the drawable's minimum size, not stretched to the widget's width and
			// height.
			btnFire.draw(batch, x, y, btnFire.getMinWidth(), btnFire.getMinHeight());
		}
	}

	public Actor hit (float x, float y, boolean touchable) {
		// The touchable argument is ignored. Only points inside the circle from layout hit the
		// widget.
		if (!touchBounds.contains(x, y)) 
			return null;
		return this;
	}

	public void layout () {
		

		final float halfWidth = getWidth() / 2;
		final float halfHeight = getHeight() / 2;
		
		
		
		// touchBounds is the largest circle centred in the widget: a 100x80 widget gives centre
		// (50,40) and radius 40.
		float radius = Math.min(halfWidth, halfHeight);
		touchBounds.set(halfWidth, halfHeight, radius);

		if (style.btnFire != null)
			radius -= Math.max(style.btnFire.getMinWidth(), style.btnFire.getMinHeight()) / 2;
		btnBounds.set(halfWidth, halfHeight, radius);
		
		// The right edge sits at virtualWidth + TRASLACION_X and the bottom at 0, and each layout
		// pass resets this position.
		setPosition(Constantes.virtualWidth - getWidth() + Constantes.TRASLACION_X, 0);
		btnPosition.set(halfWidth, halfHeight);

	}

	public float getPrefWidth () {
		return style.btnFire != null ? style.btnFire.getMinWidth() : 0;
	}

	@Override
	public float getPrefHeight() {
		return style.btnFire != null ? style.btnFire.getMinHeight() : 0;
	}

}
