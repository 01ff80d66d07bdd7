/*
 * Checks three pieces of the game's Android support code, each test starting from Partida.crear().
 * The first covers the newest-date query and dispose of the sopaDeLetras database helper. The
 * second covers the Wi-Fi and mobile-data checks against networks set on Robolectric's
 * ConnectivityManager shadow. The third covers which preferences closing the session removes. The
 * database test inserts rows with Android's SQLiteDatabase on the same file the helper reads, and
 * uses reflection on the helper's static handle to check what dispose does.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.badlogic.gdx.sql.Database;
import com.vellatro.gunsandwar.database.DatabaseHelper;
import com.vellatro.gunsandwar.network.util.ConectivityUtils;
import com.vellatro.gunsandwar.util.LGUtils;

/** DatabaseHelper, ConectivityUtils and LGUtils.cerrarSesion, in a running GameActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseYConectividadTest {

	@Test
	public void laBaseDevuelveLaFechaMasNuevaYSeCierra () throws Exception {
		Partida p = Partida.crear();
		DatabaseHelper.inicializarBase();
		// The value the helper returns before this test inserts any row.
		assertEquals("1955-11-05 00:00:00", DatabaseHelper.getUltimaFechaSopa());

		// The helper has no insert: rows go in through Android's own SQLite, on the same file.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(p.activity.getDatabasePath("lg_sopa_de_letras.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// Dates inserted out of order, with the newest in the middle, so the result must be the
		// maximum and not simply the first or the last row written.
		for (String fecha : new String[] {"2015-03-01 10:00:00", "2016-07-20 08:30:00", "2014-12-31 23:59:59"}) {
			db.execSQL("insert into sopaDeLetras (nivel, categoria, idioma, jugadas, version, fechaAlta, disponible)"
					+ " values (?, ?, ?, ?, ?, ?, ?)", new Object[] {1, 2, 0, "casa,0,0,0,3", 1, fecha, 1});
		}
		// Closed so that only the helper's own connection stays open on the file.
		db.close();
		assertEquals("2016-07-20 08:30:00", DatabaseHelper.getUltimaFechaSopa());
		assertEquals("2016-07-20 08:30:00", DatabaseHelper.getUltimaFechaSopa()); // reopens what the last call closed

		DatabaseHelper.inicializarBase();
		// The private static dbHandler is read by reflection to check what dispose does with it.
		Field campo = DatabaseHelper.class.getDeclaredField("dbHandler");
		campo.setAccessible(true);
		Database abierta = (Database)campo.get(null);
		// Shows that the handle works before dispose is called.
		abierta.rawQuery("select 1").close();
		// dispose must both clear the field and close the handle, so the query on the old handle
		// that follows is expected to throw.
		DatabaseHelper.dispose();
		assertNull(campo.get(null));
		assertThrows(Throwable.class, () -> abierta.rawQuery("select 1"));

		DatabaseHelper.inicializarBase(); // the rows stay in the file
		// Reinitializing opens the same file, so the newest date is unchanged.
		assertEquals("2016-07-20 08:30:00", DatabaseHelper.getUltimaFechaSopa());
	}

	@Test
	public void conectividadSegunLasRedesDisponibles () {
		Partida p = Partida.crear();
		// The shadow lets the test choose what the manager reports for each network type.
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager)p.activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, red(ConnectivityManager.TYPE_WIFI, true));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, red(ConnectivityManager.TYPE_MOBILE, false));
		assertTrue(ConectivityUtils.isWifiEnabled(p.activity));
		assertFalse(ConectivityUtils.isMobileDataEnabled(p.activity));

		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, red(ConnectivityManager.TYPE_WIFI, false));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, red(ConnectivityManager.TYPE_MOBILE, true));
		assertFalse(ConectivityUtils.isWifiEnabled(p.activity));
		assertTrue(ConectivityUtils.isMobileDataEnabled(p.activity));

		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null); // no such interfaces at all
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(ConectivityUtils.isWifiEnabled(p.activity));
		assertFalse(ConectivityUtils.isMobileDataEnabled(p.activity));
	}

	/** Available but not connected: availability is what counts. */
	private static android.net.NetworkInfo red (int tipo, boolean disponible) {
		// Subtype 0, with both connection states fixed to DISCONNECTED, so the availability flag
		// is the only thing that varies between calls.
		return ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, tipo, 0, disponible, State.DISCONNECTED);
	}

	@Test
	public void cerrarSesionBorraSoloLasClavesDeSesion () {
		Partida.crear();
		// Three session keys plus currentStage, all set to the same value so the check shows which
		// ones were removed.
		for (String clave : new String[] {"KEY_USER", "KEY_LAST_USER_LOGGED_PASS", "KEY_FACEBOOK_ID", "currentStage"}) {
			PreferencesManager.saveStringInPreferences(clave, "x");
		}
		LGUtils.cerrarSesion();
		assertNull(PreferencesManager.getStringFromPreferences("KEY_USER", null));
		assertNull(PreferencesManager.getStringFromPreferences("KEY_LAST_USER_LOGGED_PASS", null));
		assertNull(PreferencesManager.getStringFromPreferences("KEY_FACEBOOK_ID", null));
		// A key outside the session set keeps its value.
		assertEquals("x", PreferencesManager.getStringFromPreferences("currentStage", null));
	}
}
