/*
 * Implements the game's platform actions on Android by starting activities from the stored context
 * and by driving the interstitial ad held by the activity. The share text and the chooser title
 * are both picked with the game's current language index, so that index must be a valid position
 * in both Constantes arrays.
 */
package com.vellatro.gunsandwar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Android side of the platform actions: share and rate intents, the interstitial ad and the
 * analytics events (written to the log).
 */
public class ActionResolverAndroid implements ActionResolver {

	private Context context;
	private GameActivity activity;

	public ActionResolverAndroid(Context context, GameActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void compartir() {
		int idioma = GunsAndWarGame.getInstance().currentLanguageIndex;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, Constantes.STR_SHARE_TEXT[idioma]);
		context.startActivity(Intent.createChooser(intent, Constantes.STR_SHARE_TITLE[idioma]));
	}

	@Override
	public void valorar() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
	}

	@Override
	public void openInterstitialAds() {
		// runOnUiThread moves the ad work onto the activity's UI thread, whichever thread calls
		// this method.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When no ad is ready, this call only starts loading one, and a later call shows
				// it.
				if (activity.interstitial.isLoaded()) {
					activity.interstitial.show();
				} else {
					activity.interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	@Override
	public void guardarEventoAnalytics(String category, String action, String label, Long value) {
		// Events are only written to the log under the tag Analytics, and a null label or value
		// prints as null.
		Log.i("Analytics", category + " | " + action + " | " + label + " | " + value);
	}
}
