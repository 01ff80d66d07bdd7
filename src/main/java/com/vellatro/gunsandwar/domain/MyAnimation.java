/*
 * Looping libGDX animation that keeps its own elapsed time. Callers advance it with act each frame
 * and read the current frame with getKeyFrame, so owners need no separate timer. Both constructors
 * start at time zero in LOOP mode.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class MyAnimation extends Animation<TextureRegion>{
    private float stateTime;

    public MyAnimation(float frameDuration, Array<TextureRegion> keyFrames) {
        super(frameDuration, keyFrames);
        resetStateTime();
        setPlayMode(PlayMode.LOOP);
    }

    public MyAnimation(float frameDuration, TextureRegion... keyFrames) {
        super(frameDuration, keyFrames);
        resetStateTime();
        setPlayMode(PlayMode.LOOP);
    }
    
    public void resetStateTime() {
       stateTime = 0f; 
    }
    
    public float getStateTime() {
        return stateTime;
    }

    public void setStateTime(float stateTime) {
        this.stateTime = stateTime;
    }

    /**
     * Time grows without bound while LOOP wraps the frame index. With three frames of 0.085 s,
     * frame 0 shows again at 0.255 s.
     */
    public void act(float delta) {
        stateTime += delta;
    }
    
    public TextureRegion getKeyFrame() {
        return super.getKeyFrame(stateTime);
    }
}
