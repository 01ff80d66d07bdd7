/*
 * Runs GameActivity under the httpclient-aware runner against a local backend that is started
 * before each test. It checks that every resume tests Google Play services availability, showing a
 * dialog for an update result and finishing for an internal error. It also checks that GCM
 * registration stores the id, app version and expiry only once the backend accepts the user.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ixmerix.lgb.domain.Usuario;
import com.ixmerix.lgb.response.GCMResponse;
import com.vellatro.gunsandwar.backend.BackendStandIn;
import com.vellatro.gunsandwar.helpers.GCMHelperAndroid;

/** Play-services check on every resume and push registration, with GameActivity running. */
@RunWith(RunnerConHttpClient.class)
public class ServiciosGoogleTest {
	/**
	 * A fresh backend is started before each test; a test may stop it and start another, so it can
	 * be null when restaurar runs.
	 */
	private BackendStandIn backend;

	@Before
	public void iniciar () throws IOException {
		backend = BackendStandIn.start();
	}

	@After
	public void restaurar () {
		// The availability result is static state of the Play services class, so it is put back to
		// SUCCESS for the next test.
		GooglePlayServicesUtil.setGooglePlayServicesAvailable(ConnectionResult.SUCCESS);
		if (backend != null) backend.stop();
	}

	@Test
	public void cadaResumeCompruebaLosServicios () throws Exception {
		Partida p = Partida.crear(); // setup() resumed it with the services available
		assertFalse(p.activity.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// An update-required result shows a dialog and keeps the activity running, while
		// INTERNAL_ERROR below finishes it.
		GooglePlayServicesUtil.setGooglePlayServicesAvailable(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
		reanudar(p);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo != null && dialogo.isShowing());
		assertFalse(p.activity.isFinishing());
		dialogo.dismiss();

		GooglePlayServicesUtil.setGooglePlayServicesAvailable(ConnectionResult.INTERNAL_ERROR);
		reanudar(p);
		assertTrue(p.activity.isFinishing());
	}

	/**
	 * Resume only follows a pause, and pausar draws frames meanwhile because onPause waits for a
	 * GL frame.
	 */
	private static void reanudar (Partida p) throws InterruptedException {
		p.pausar();
		p.controller.resume();
	}

	@Test
	public void registrarGCMGuardaElIdYLoEnviaAlBackend () throws Exception {
		Partida p = Partida.crear();
		GCMHelperAndroid helper = new GCMHelperAndroid(p.activity);

		// With no backend listening, registration answers error code 1 and nothing is stored under
		// registration_id.
		backend.stop();
		backend = null;
		Usuario sinServidor = new Usuario();
		sinServidor.setMail("nadie@example.com");
		BackendTest.Respuesta<GCMResponse> fallo = new BackendTest.Respuesta<>();
		helper.registrarGCM(sinServidor, fallo);
		assertEquals(Integer.valueOf(1), fallo.esperar().getErrorCode());
		assertNull(PreferencesManager.getStringFromPreferences("registration_id", null));

		// a user the backend does not know is refused
		backend = BackendStandIn.start();
		BackendTest.Respuesta<GCMResponse> rechazo = new BackendTest.Respuesta<>();
		helper.registrarGCM(sinServidor, rechazo);
		assertEquals(Integer.valueOf(1), rechazo.esperar().getErrorCode());
		assertNull(PreferencesManager.getStringFromPreferences("registration_id", null));

		Usuario ana = BackendTest.guardarUsuario("ana@example.com");
		// The stored expiry is the time of saving plus EXPIRATION_TIME_MS, so it must lie between
		// antes and despues shifted by that constant.
		long antes = System.currentTimeMillis();
		BackendTest.Respuesta<GCMResponse> r = new BackendTest.Respuesta<>();
		helper.registrarGCM(ana, r);
		GCMResponse res = r.esperar();
		long despues = System.currentTimeMillis();

		assertEquals(Integer.valueOf(0), res.getErrorCode());
		String regId = res.getRegId();
		assertTrue(regId != null && !regId.isEmpty());
		assertEquals(regId, PreferencesManager.getStringFromPreferences("registration_id", null));
		int version = p.activity.getPackageManager().getPackageInfo(p.activity.getPackageName(), 0).versionCode;
		assertEquals(Integer.valueOf(version), PreferencesManager.getIntFromPreferences("appVersion", null));
		long vence = PreferencesManager.getLongFromPreferences("onServerExpirationTimeMs", 0L);
		assertTrue(vence >= antes + GCMHelperAndroid.EXPIRATION_TIME_MS && vence <= despues + GCMHelperAndroid.EXPIRATION_TIME_MS);
		// The backend stored the id it was sent for this user.
		assertEquals(regId, BackendTest.login("ana@example.com", BackendTest.PASSWORD).getGcmClientId());
	}
}
