package com.google.android.gms.ads;

/**
 * Plain stand-in of the ad service's request (not the real library).
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
