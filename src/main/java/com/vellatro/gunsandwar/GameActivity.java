/*
 * Android activity that hosts the libGDX game. onCreate builds the action resolver, the GCM helper
 * and the interstitial ad, then embeds the game view in a RelativeLayout set as the content.
 * onResume calls gcmHelper's Play Services check on every resume, and onStart and onStop only call
 * through to the superclass.
 */
package com.vellatro.gunsandwar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.InterstitialAd;
import com.vellatro.gunsandwar.helpers.GCMHelperAndroid;

public class GameActivity extends AndroidApplication {

    private ActionResolver actionResolver;

    private GCMHelperAndroid gcmHelper;

    /**
     * Public so code holding the activity can reach the ad; it is null until onCreate runs.
     */
    public InterstitialAd interstitial;


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives this activity for both constructor arguments and is built before the game, so
        // the game starts with a resolver ready.
        actionResolver = new ActionResolverAndroid(this, this);
        gcmHelper = new GCMHelperAndroid(this);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constantes.AD_FULLSCREEN_ID);


        RelativeLayout layout = new RelativeLayout(this);



        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // initializeForView starts libGDX with the game, which reaches platform features only
        // through actionResolver, and returns a View to embed instead of taking over the whole
        // window.
        View gameView = initializeForView(new GunsAndWarGame(actionResolver));
        layout.addView(gameView);

        setContentView(layout);



    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * onResume also runs after onCreate on first start, so gcmHelper is always set when the check
     * runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Check device for Play Services APK.
        gcmHelper.checkPlayServices();
    }
}
