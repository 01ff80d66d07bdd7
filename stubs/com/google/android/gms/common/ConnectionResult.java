// Plain stand-in of com.google.android.gms.common.ConnectionResult from Google Play services (a
// device service; the play-services libraries are not served here). It holds only the result
// codes, with the values the public API documents.
package com.google.android.gms.common;

/**
 * Result codes of GooglePlayServicesUtil.isGooglePlayServicesAvailable.
 */
public final class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	public static final int SERVICE_DISABLED = 3;
	public static final int INTERNAL_ERROR = 8;
	public static final int SERVICE_INVALID = 9;

	/**
	 * Unlike the real class, not constructible.
	 */
	private ConnectionResult() {
	}
}
