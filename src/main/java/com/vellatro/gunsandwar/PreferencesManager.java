/*
 * Static wrapper over the single libGDX Preferences store named by PREFERENCIAS. Each getter
 * checks contains first and falls back to the caller's default. Each saver flushes right after
 * writing, so every save reaches storage at once.
 */
package com.vellatro.gunsandwar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Reads and writes the game's preferences; a getter returns the given default when the key is
 * absent.
 */
public class PreferencesManager {
	private static final String PREFERENCIAS = "com.vellatro.gunsandwar";

	/**
	 * The store is requested from Gdx.app on every call, so these methods only work once the
	 * libGDX application is running.
	 */
	private static Preferences getPreferences() {
		return Gdx.app.getPreferences(PREFERENCIAS);
	}

	public static String getStringFromPreferences(String key, String defecto) {
		// Only an absent key yields the default, and a stored empty string is returned as it is.
		return getPreferences().contains(key) ? getPreferences().getString(key) : defecto;
	}

	public static Integer getIntFromPreferences(String key, Integer defecto) {
		// Boxed types let a caller pass null as the default, which tells an absent key apart from
		// a stored 0.
		return getPreferences().contains(key) ? Integer.valueOf(getPreferences().getInteger(key)) : defecto;
	}

	public static Long getLongFromPreferences(String key, Long defecto) {
		return getPreferences().contains(key) ? Long.valueOf(getPreferences().getLong(key)) : defecto;
	}

	public static Boolean getBooleanFromPreferences(String key, Boolean defecto) {
		return getPreferences().contains(key) ? Boolean.valueOf(getPreferences().getBoolean(key)) : defecto;
	}

	public static void saveStringInPreferences(String key, String value) {
		getPreferences().putString(key, value).flush();
	}

	public static void saveIntInPreferences(String key, int value) {
		getPreferences().putInteger(key, value).flush();
	}

	public static void saveLongInPreferences(String key, long value) {
		getPreferences().putLong(key, value).flush();
	}

	public static void saveBooleanInPreferences(String key, boolean value) {
		getPreferences().putBoolean(key, value).flush();
	}

	public static void removeKeyInPreferences(String key) {
		Preferences preferencias = getPreferences();
		preferencias.remove(key);
		// remove alone does not persist anything, and flush writes the removal to storage.
		preferencias.flush();
	}
}
