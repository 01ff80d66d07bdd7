// Plain stand-in of com.google.android.gms.common.GooglePlayServicesUtil from Google Play services
// (a device service; the play-services libraries are not served here). Availability answers
// ConnectionResult.SUCCESS until a caller sets another code with setGooglePlayServicesAvailable;
// the error dialog is a real Android AlertDialog whose button opens the store page.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class GooglePlayServicesUtil {

	private static volatile int codigoDisponibilidad = ConnectionResult.SUCCESS;

	private GooglePlayServicesUtil() {
	}

	/**
	 * The code set last by setGooglePlayServicesAvailable, ConnectionResult.SUCCESS if none.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		// Ignores context; the real call checks the device's Play services.
		return codigoDisponibilidad;
	}

	/**
	 * Sets the code isGooglePlayServicesAvailable answers from now on; the value stays until it is
	 * set again, so a caller that sets an error sets SUCCESS back when done.
	 */
	public static void setGooglePlayServicesAvailable(int resultCode) {
		codigoDisponibilidad = resultCode;
	}

	/**
	 * True for the codes the user can resolve (services missing, out of date, disabled or
	 * invalid).
	 */
	public static boolean isUserRecoverableError(int errorCode) {
		switch (errorCode) {
		case ConnectionResult.SERVICE_MISSING:
		case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
		case ConnectionResult.SERVICE_DISABLED:
		case ConnectionResult.SERVICE_INVALID:
			return true;
		default:
			return false;
		}
	}

	/**
	 * A dialog that tells the user what is wrong; its button opens, for requestCode, the store page
	 * of Google Play services. Null for codes that are not user recoverable.
	 */
	public static Dialog getErrorDialog(int errorCode, final Activity activity, final int requestCode) {
		if (!isUserRecoverableError(errorCode)) {
			return null;
		}
		return new AlertDialog.Builder(activity)
				.setTitle("Google Play services")
				.setMessage("This app needs Google Play services (error " + errorCode + ").")
				.setPositiveButton("Install", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.google.android.gms")), requestCode);
					}
				})
				.create();
	}
}
