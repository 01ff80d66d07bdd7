/*
 * Pairs a KnobJoystick with a BotonJoystick and draws them together, knob first, so the fire
 * button is painted over it. MyJoystickStyle holds the three drawables the controls use, and its
 * copy constructor shares the same Drawable objects rather than duplicating them.
 */
package com.vellatro.gunsandwar.view;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyJoystick extends Widget {
	
	public KnobJoystick knob;
	public BotonJoystick btnFire;

	
	public MyJoystick(KnobJoystick knob,BotonJoystick btnFire) {
		this.knob = knob;
		this.btnFire = btnFire;
		
		
	}
	
	
	/**
	 * Delegates to the two controls, which use their own positions and colours rather than this
	 * widget's.
	 */
	public void draw (Batch batch, float parentAlpha) {
		knob.draw(batch,parentAlpha);
		btnFire.draw(batch,parentAlpha);
	}
	

	public static class MyJoystickStyle  {
		public Drawable background;
		public Drawable knob;
		public Drawable btnFire;

		public MyJoystickStyle () {
	    }
		
	    public MyJoystickStyle (Drawable background, Drawable knob, Drawable btnFire) {
	    	this.background = background;
	    	this.knob = knob;
	    	this.btnFire = btnFire;
	    }
	    
	    public MyJoystickStyle (MyJoystickStyle style) {
			this.background = style.background;
			this.knob = style.knob;
			this.btnFire = style.btnFire;
			
		}
	}

	
}
