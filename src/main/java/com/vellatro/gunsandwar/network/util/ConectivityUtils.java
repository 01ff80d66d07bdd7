/*
 * Reports whether the Wi-Fi or the mobile-data network is available, by asking the activity's
 * ConnectivityManager for the network of that one type; both checks are static and keep no state.
 */
package com.vellatro.gunsandwar.network.util;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConectivityUtils  {

	public static boolean isWifiEnabled(Activity activity) {
		ConnectivityManager connManager = (ConnectivityManager) 
				activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, returned when the device has no network of that type, counts as
        // unavailable; isAvailable does not mean a connection is up.
        return wifiInfo != null && wifiInfo.isAvailable();
	}

	public static boolean isMobileDataEnabled(Activity activity) {
		ConnectivityManager connManager = (ConnectivityManager)
				activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isAvailable();
	}

}
