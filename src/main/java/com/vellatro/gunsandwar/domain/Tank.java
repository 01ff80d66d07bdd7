package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;

/**
 * Moves by a fixed number of pixels per act() call toward a target and picks an animation from the
 * dominant velocity axis.
 */
public class Tank extends Actor{
	
	private Animation<TextureRegion> tanqueAvanzandoArriba;
	private Animation<TextureRegion> tanqueAvanzandoAbajo;
	private Animation<TextureRegion> tanqueAvanzandoIzq;
	private Animation<TextureRegion> tanqueAvanzandoDer;
	private TextureRegion tanqueQuieto;
	private TextureRegion currentFrame;
	
	private boolean	moving = false;		// State variable to determine if the tank is moving
	private float walkSpeed;		// Tank's walking speed in pixels per frame.
	
	private float time;
	
	private Vector2 position;	// The tank's current position and target position.
	private Vector2 target;
	private Vector2 velocity;	// Velocity of the tank.
	
	public Tank(String sprite){
		walkSpeed =1.5f;
		time = 0;
		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
		Array<TextureRegion> spriteAnimationArriba = new Array<TextureRegion>();
		spriteAnimationArriba.add(atlas.yellowTankA1);
		spriteAnimationArriba.add(atlas.yellowTankA2);
		spriteAnimationArriba.add(atlas.yellowTankA3);
		
		// Frame duration shrinks as speed grows: 0.1 / 1.5 is about 0.067 s per frame.
		tanqueAvanzandoArriba = new Animation(0.100f/walkSpeed,spriteAnimationArriba, Animation.PlayMode.LOOP);
		
		Array<TextureRegion> spriteAnimationAbajo = new Array<TextureRegion>();
		spriteAnimationAbajo.add(atlas.yellowTankA1);
		spriteAnimationAbajo.add(atlas.yellowTankA2);
		spriteAnimationAbajo.add(atlas.yellowTankA3);
		
		tanqueAvanzandoAbajo = new Animation(0.100f/walkSpeed,spriteAnimationAbajo, Animation.PlayMode.LOOP);
		
		Array<TextureRegion> spriteAnimationIzq = new Array<TextureRegion>();
		spriteAnimationIzq.add(atlas.yellowTankA1);
		spriteAnimationIzq.add(atlas.yellowTankA2);
		spriteAnimationIzq.add(atlas.yellowTankA3);
		
		tanqueAvanzandoIzq = new Animation(0.100f/walkSpeed,spriteAnimationIzq, Animation.PlayMode.LOOP);
		
		Array<TextureRegion> spriteAnimationDer = new Array<TextureRegion>();
		spriteAnimationDer.add(atlas.yellowTankA1);
		spriteAnimationDer.add(atlas.yellowTankA2);
		spriteAnimationDer.add(atlas.yellowTankA3);
		
		tanqueAvanzandoDer = new Animation(0.100f/walkSpeed,spriteAnimationDer, Animation.PlayMode.LOOP);
		
		tanqueQuieto = atlas.yellowTankA1;
		
		position = new Vector2();
		
		target = new Vector2();
		
		velocity = new Vector2();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Drawn 32 pixels left of position.x.
		batch.draw(currentFrame, position.x-32, position.y);
	}
	
	/**
	 * currentFrame is only set here, so draw() before the first act() passes a null frame.
	 */
	public void act(float delta) {
		super.act(delta);
		
		time+=delta;
		
		// Set the tank's animation frame based on the velocity.
		if(velocity.y > 0 && Math.abs(velocity.y) >= Math.abs(velocity.x))
			currentFrame = this.getTanqueAvanzandoArriba().getKeyFrame(time);
		else if(velocity.y < 0 && Math.abs(velocity.y) >= Math.abs(velocity.x) )
			currentFrame = this.getTanqueAvanzandoAbajo().getKeyFrame(time);
		else if(velocity.x > 0 )
			currentFrame = this.getTanqueAvanzandoDer().getKeyFrame(time);
		else if(velocity.x < 0 )
			currentFrame = this.getTanqueAvanzandoIzq().getKeyFrame(time);
			
		// The idle frame overrides any animation chosen above.
		if(!moving) currentFrame = tanqueQuieto;
		
		// Set the tank's velocity to zero once the target has been passed.
		if(velocity.x > 0 && position.x  > target.x) velocity.x = 0f;
		// Each axis stops on its own once it passes the target, so the tank can overshoot by up to
		// one step.
		if(velocity.x < 0  && position.x  < target.x) velocity.x = 0f;
		if(velocity.y > 0 && position.y  > target.y) velocity.y = 0f;
		if(velocity.y < 0  && position.y   < target.y) velocity.y = 0f;
		
		// Set the tank's "moving" state based on current velocity.
		if(velocity.len() == 0f) {
			moving = false;
			// Resetting time restarts the animation from its first frame on the next move.
			time=0;
		}
		else
			moving = true;
		// Move in the desired direction 
		if(moving) position.add(velocity);
	}

	/**
	 * @return the position
	 */
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(Vector2 position) {
		// Stores the given vector itself, so later changes to it move the tank.
		this.position = position;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(Vector2 target) {
		// Velocity is the unit vector toward the target times walkSpeed; a target equal to
		// position gives zero velocity.
		this.target = target;
		
		// Set velocity such that it points towards the target.
		Vector2 temp = new Vector2(target);
		// sub modifies temp, so after this line temp is (target - position) normalized.
		temp.sub(this.position).nor(); //sub modifica al temp, seria (temp-position).normalize()
		velocity = temp.scl(walkSpeed);
	}

	/**
	 * @return the velocity
	 */
	public Vector2 getVelocity() {
		return velocity;
	}

	/**
	 * @param velocity the velocity to set
	 */
	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	/**
	 * @return the tanqueAvanzandoIzq
	 */
	public Animation<TextureRegion> getTanqueAvanzandoIzq() {
		return tanqueAvanzandoIzq;
	}

	/**
	 * @param tanqueAvanzandoIzq the tanqueAvanzandoIzq to set
	 */
	public void setTanqueAvanzandoIzq(Animation<TextureRegion> tanqueAvanzandoIzq) {
		this.tanqueAvanzandoIzq = tanqueAvanzandoIzq;
	}

	/**
	 * @return the tanqueAvanzandoDer
	 */
	public Animation<TextureRegion> getTanqueAvanzandoDer() {
		return tanqueAvanzandoDer;
	}

	/**
	 * @param tanqueAvanzandoDer the tanqueAvanzandoDer to set
	 */
	public void setTanqueAvanzandoDer(Animation<TextureRegion> tanqueAvanzandoDer) {
		this.tanqueAvanzandoDer = tanqueAvanzandoDer;
	}

	/**
	 * @return the tanqueAvanzandoArriba
	 */
	public Animation<TextureRegion> getTanqueAvanzandoArriba() {
		return tanqueAvanzandoArriba;
	}

	/**
	 * @param tanqueAvanzandoArriba the tanqueAvanzandoArriba to set
	 */
	public void setTanqueAvanzandoArriba(Animation<TextureRegion> tanqueAvanzandoArriba) {
		this.tanqueAvanzandoArriba = tanqueAvanzandoArriba;
	}

	/**
	 * @return the tanqueAvanzandoAbajo
	 */
	public Animation<TextureRegion> getTanqueAvanzandoAbajo() {
		return tanqueAvanzandoAbajo;
	}

	/**
	 * @param tanqueAvanzandoAbajo the tanqueAvanzandoAbajo to set
	 */
	public void setTanqueAvanzandoAbajo(Animation<TextureRegion> tanqueAvanzandoAbajo) {
		this.tanqueAvanzandoAbajo = tanqueAvanzandoAbajo;
	}

	/**
	 * @return the currentFrame
	 */
	public TextureRegion getCurrentFrame() {
		return currentFrame;
	}

	/**
	 * @param currentFrame the currentFrame to set
	 */
	public void setCurrentFrame(TextureRegion currentFrame) {
		this.currentFrame = currentFrame;
	}
	
	

}
