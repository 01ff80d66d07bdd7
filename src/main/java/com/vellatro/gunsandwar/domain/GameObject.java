/*
 * Base for every positioned entity. It holds an axis-aligned box, a rotation origin, a facing and
 * the previous position, and offers two overlap tests. Moves go through mover or the setters,
 * which record the prior coordinate so that volver can step back after a blocked move.
 */
package com.vellatro.gunsandwar.domain;

import com.vellatro.gunsandwar.collision.Colisionable;

public abstract class GameObject implements Colisionable {
	
	private boolean enabled;
	
	// Position and size metrics
	private float x;
	private float y;
	private float width;
	private float height;

	private float oldX;
	private float oldY;

	private float originX;
	private float originY;

	// Rotation
	private float rotation;

	private Sentido sentido;

	public abstract TipoGameObject getTipoObjeto();
	
	public boolean colisionaCon (GameObject obj){
		float w1= this.getWidth();
		float h1= this.getHeight();
		float w2= obj.getWidth();
		float h2= obj.getHeight();
		float x1= this.getX();
		float x2= obj.getX();
		float y1= this.getY();
		float y2= obj.getY();

		if(!this.enabled || !obj.isEnabled() || this.equals(obj) )return false;
		// Edges that only touch do not count: a box at x=0 of width 10 and one at x=10 do not
		// collide.
		if(x1+w1 <= x2 || y1+h1 <= y2 || x2+w2 <= x1 || y2+h2 <= y1)return false;
		
		return true;
	}
	
	/**
	 * Treats each object as a circle centred in its box, with radius half the width, and ignores
	 * height. Unlike colisionaCon, it does not check enabled or self. For example, two 48-wide
	 * objects collide while their centres are under 48 apart.
	 */
	public boolean colisionaCircularmenteCon(GameObject obj){
		float x1= this.getX() + this.getWidth()/2;
		float y1= this.getY() + this.getHeight()/2;
		float x2= obj.getX() + obj.getWidth()/2;
		float y2= obj.getY() + obj.getHeight()/2;
		float radio1 = this.getWidth()/2;
		float radio2 = obj.getWidth()/2;
		if(Math.sqrt((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1)) < radio1+radio2) {
			return true;
		}else{
			return false;
		}
	}

	protected void mover(float dx, float dy) {
		oldX = getX();
		oldY = getY();

		setPosition(getX() + dx, getY() + dy);
	}
	
	public void setPosition(float x, float y) {
		setX(x);
		setY(y);
	}

	/**
	 * Each setter saves the current value first. After mover(2, 0) from x=10, one call returns to
	 * 10 and a second call goes back to 12.
	 */
	public void volver(){
		setPosition(oldX, oldY);
	}
	
	public Sentido getSentido() {
		return sentido;
	}

	public void setSentido(Sentido sentido) {
		this.sentido = sentido;
	}

	/**
	 * Also centres the origin, so 48x48 gives (24, 24).
	 */
	public void setSize(float w, float h) {
		setWidth(w);
		setHeight(h);
		setOriginX(w / 2);
		setOriginY(h / 2);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.oldX = this.x;
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.oldY = this.y;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setOrigin(float oX, float oY) {
		originX=oX;
		originY=oY;
	}
	
	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}


	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setOriginX(float originX) {
		this.originX = originX;
	}

	public void setOriginY(float originY) {
		this.originY = originY;
	}

	public float getOldX() {
		return oldX;
	}

	public void setOldX(float oldX) {
		this.oldX = oldX;
	}

	public float getOldY() {
		return oldY;
	}

	public void setOldY(float oldY) {
		this.oldY = oldY;
	}

}
