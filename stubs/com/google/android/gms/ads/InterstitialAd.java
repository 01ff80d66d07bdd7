package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in of the ad service's interstitial (not the real library): no ad is fetched or
 * shown. loadAd makes it ready, show uses it up.
 */
public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Ready at once here; the library loads the ad asynchronously.
		loaded = adUnitId != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
