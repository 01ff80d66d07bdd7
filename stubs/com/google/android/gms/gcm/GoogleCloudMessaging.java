// Plain stand-in of com.google.android.gms.gcm.GoogleCloudMessaging from Google Play services (a
// device service; play-services-gcm is not served here). register generates a registration id
// of its own, the same one again for the same sender ids while the app runs.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;

	private final Map<String, String> registros = new HashMap<String, String>();

	private GoogleCloudMessaging() {
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	/**
	 * Registers the app for the given senders and returns its registration id. The real call
	 * blocks on the network and may throw IOException; this one never does.
	 */
	public synchronized String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IllegalArgumentException("No senderIds");
		}
		String clave = Arrays.toString(senderIds);
		String regId = registros.get(clave);
		if (regId == null) {
			regId = "APA91b" + UUID.randomUUID().toString().replace("-", "");
			registros.put(clave, regId);
		}
		return regId;
	}
}
