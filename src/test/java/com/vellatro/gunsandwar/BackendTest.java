/*
 * Exercises the game's web-service client against a backend started fresh before each test, after
 * Partida.crear() prepares the game. Each test sends a call through WebServiceManager or
 * RequestFactory with a Respuesta listener, then blocks in esperar until that listener gets a
 * success or a failure, pumping the main looper while it waits. The helpers guardarUsuario, login
 * and codigo wrap this pattern. Lists are compared with JSON that crudo fetches directly from the
 * backend, so the client's field mapping is checked against the raw reply. The backend is stopped
 * after each test, or earlier where a test needs it unreachable.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.ixmerix.lgb.domain.AplicacionList;
import com.ixmerix.lgb.domain.AvatarList;
import com.ixmerix.lgb.domain.CaballoList;
import com.ixmerix.lgb.domain.Usuario;
import com.ixmerix.lgb.domain.UsuarioPreferencias;
import com.ixmerix.lgb.listener.LGBListener;
import com.ixmerix.lgb.response.BaseResponse;
import com.ixmerix.lgb.response.JsonResponse;
import com.vellatro.gunsandwar.backend.BackendStandIn;
import com.vellatro.gunsandwar.ws.RequestFactory;
import com.vellatro.gunsandwar.ws.WebServiceManager;

/** Backend client: WebServiceManager and the session close, through Gdx.net of the running GameActivity. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
	/**
	 * Password given to every user that guardarUsuario saves; login checks compare against it.
	 */
	static final String PASSWORD = "secreta";

	private BackendStandIn backend;
	/**
	 * Fetched once per test instance; the static helpers call getInstance() themselves.
	 */
	private final WebServiceManager ws = WebServiceManager.getInstance();

	@Before
	public void iniciar () throws IOException {
		// A new backend for each test, so users saved in one test do not carry into the next; it
		// is started before the game is created.
		backend = BackendStandIn.start();
		Partida.crear();
	}

	@After
	public void detener () {
		// Null when a test has already stopped the backend itself, so it is not stopped twice.
		if (backend != null) backend.stop();
	}

	@Test
	public void usuarioGuardadoIniciaSesionConSuPassword () {
		// Round trip: a saved user logs in with its password and every field set by guardarUsuario
		// comes back. A wrong password ends in onRequestSuccess with null data, not in a failure.
		Usuario ana = guardarUsuario("ana@example.com");
		UsuarioPreferencias leido = login("ana@example.com", PASSWORD);
		assertEquals(ana.getId(), leido.getId());
		assertEquals("Ana", leido.getNombre());
		assertEquals("ana@example.com", leido.getMail());
		assertEquals(Integer.valueOf(120), leido.getMonedas());
		assertEquals(PASSWORD, leido.getPassword());
		assertEquals("http://img.example/ana.png", leido.getPictureURL());
		assertNull(login("ana@example.com", "otra"));

		ana.setNombre("Ana Maria");
		// Error code 0 marks success; the new name is then read back through a fresh login.
		assertEquals(0, codigo(l -> ws.modificarUsuario(ana, l)));
		assertEquals("Ana Maria", login("ana@example.com", PASSWORD).getNombre());
	}

	@Test
	public void listasDeAplicacionesAvataresYCaballos () throws Exception {
		Respuesta<AplicacionList> apps = new Respuesta<>();
		Respuesta<AvatarList> avatars = new Respuesta<>();
		Respuesta<CaballoList> caballos = new Respuesta<>();
		// All three requests are sent before any answer is awaited.
		ws.getAllAplications(apps);
		ws.getAvatars(avatars);
		ws.getCaballos(caballos);

		// Each item holds the fields of the backend's reply, read here straight from the backend.
		List<List<Object>> esperadas = crudo("/aplicaciones/" + Constantes.APP_ID,
			jo -> Arrays.asList(jo.getInt("id"), jo.getString("nombre"), jo.getString("descripcion"), jo.getString("imagen"), jo.getString("url")));
		// Guards against two empty lists comparing equal.
		assertFalse(esperadas.isEmpty());
		// Compared as ordered lists, so the client must keep the backend's item order.
		assertEquals(esperadas, apps.esperar().stream()
			.map(a -> Arrays.<Object>asList(a.getId(), a.getNombre(), a.getDescripcion(), a.getImagen(), a.getUrl())).collect(Collectors.toList()));

		List<List<Object>> esperados = crudo("/getAvatars", jo -> Arrays.asList(jo.getString("id"), jo.getString("url")));
		assertFalse(esperados.isEmpty());
		assertEquals(esperados, avatars.esperar().stream()
			.map(a -> Arrays.<Object>asList(a.getId(), a.getUrl())).collect(Collectors.toList()));

		// The client reads the name from "grabacion", the number from "language".
		esperados = crudo("/getCaballos", jo -> Arrays.asList(jo.getInt("id"), jo.getString("grabacion"), jo.getInt("language"),
			(float)jo.getDouble("salud"), jo.getString("urlImagen")));
		// Keeps an empty reply from passing as a match.
		assertFalse(esperados.isEmpty());
		assertEquals(esperados, caballos.esperar().stream()
			.map(c -> Arrays.<Object>asList(c.getId(), c.getNombre(), c.getNumero(), c.getSalud(), c.getUrlImagen())).collect(Collectors.toList()));
	}

	/**
	 * Maps one JSON item to the field values compared with the client's objects; it declares
	 * JSONException so the lambdas can call getInt and getString directly.
	 */
	interface Fila {
		List<Object> de (JSONObject jo) throws JSONException;
	}

	/** The backend's JSON array at this path, fetched without the game's client, one row per item. */
	private static List<List<Object>> crudo (String ruta, Fila fila) throws Exception {
		// A plain HttpURLConnection to Constantes.HOST, independent of the client under test;
		// getInputStream throws on an error status, which fails the test.
		HttpURLConnection conexion = (HttpURLConnection)new URL(Constantes.HOST + ruta).openConnection();
		try (InputStream in = conexion.getInputStream()) {
			// Decoded as UTF-8; the reply must be a top-level JSON array, or JSONArray throws.
			JSONArray ja = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			List<List<Object>> filas = new ArrayList<>();
			for (int i = 0; i < ja.length(); i++)
				filas.add(fila.de(ja.getJSONObject(i)));
			return filas;
		}
	}

	@Test
	public void cadaLlamadaRecibeElCodigoDeLaRespuesta () {
		Usuario ana = guardarUsuario("ana@example.com");
		int id = ana.getId();
		// Each call goes through codigo, which waits for the listener and returns its error code:
		// 0 for a known user, 1 for an id the backend does not have.
		assertEquals(0, codigo(l -> ws.updateMonedas(id, 250, l)));
		assertEquals(1, codigo(l -> ws.updateMonedas(id + 1, 250, l))); // a user the backend does not know
		assertEquals(0, codigo(l -> ws.actualizarPushIdPersona(id, "push-1", l)));
		assertEquals(0, codigo(l -> ws.crearUsuarioPartida(id, "p1", l)));
		assertEquals(0, codigo(l -> ws.actualizarUsuarioPartida(id, "p1", 1, 1, l)));
		// The session close is sent through RequestFactory directly and is also expected to answer
		// with code 0.
		assertEquals(0, codigo(l -> RequestFactory.newPostCerrarSesionUsuarioRequest(ana, l)));

		// A login after all the calls shows that the coin update and the push id were stored.
		UsuarioPreferencias leido = login("ana@example.com", PASSWORD);
		assertEquals(Integer.valueOf(250), leido.getMonedas());
		assertEquals("push-1", leido.getGcmClientId());
	}

	@Test
	public void unaPeticionQueNoProsperaLlegaAlListenerComoFallo () throws Exception {
		// A post to an unknown path must reach onRequestFailure, not onRequestSuccess carrying an
		// error code.
		Respuesta<JsonResponse> noEncontrada = new Respuesta<>();
		RequestFactory.newPostRequest(Constantes.HOST + "/noExiste", new JSONObject(), noEncontrada); // 404
		assertFalla(noEncontrada);

		// Set to null so detener does not stop it a second time; the login and avatar requests
		// must then fail as well.
		backend.stop();
		backend = null;
		Respuesta<UsuarioPreferencias> login = new Respuesta<>();
		ws.login("ana@example.com", PASSWORD, null, login);
		assertFalla(login);
		Respuesta<AvatarList> avatars = new Respuesta<>();
		ws.getAvatars(avatars);
		assertFalla(avatars);
	}

	private static void assertFalla (Respuesta<?> r) {
		// esperar wraps a failure in an AssertionError whose message is "onRequestFailure".
		// Matching that message tells it apart from the assertion that fail() raises on a timeout.
		assertEquals("onRequestFailure", assertThrows(AssertionError.class, r::esperar).getMessage());
	}

	static Usuario guardarUsuario (String mail) {
		Usuario u = new Usuario();
		u.setNombre("Ana");
		u.setMail(mail);
		u.setMonedas(120);
		u.setPassword(PASSWORD);
		u.setPictureURL("http://img.example/ana.png");
		Respuesta<BaseResponse> r = new Respuesta<>();
		WebServiceManager.getInstance().guardarUsuario(u, r);
		// A second esperar call returns the same stored reply without waiting, because the latch
		// is already at zero.
		assertEquals(Integer.valueOf(0), r.esperar().getErrorCode());
		// The backend assigns the id, so the returned user can be used in calls that take an id.
		u.setId(r.esperar().getId());
		return u;
	}

	static UsuarioPreferencias login (String mail, String password) {
		Respuesta<UsuarioPreferencias> r = new Respuesta<>();
		WebServiceManager.getInstance().login(mail, password, null, r);
		return r.esperar();
	}

	private static int codigo (Consumer<LGBListener<BaseResponse>> llamada) {
		Respuesta<BaseResponse> r = new Respuesta<>();
		llamada.accept(r);
		// Throws through esperar on a failure or a timeout, so a caller only gets a code when the
		// request succeeded.
		return r.esperar().getErrorCode();
	}

	/** A listener that waits for its one answer: Gdx.net answers on its own threads, an AsyncTask on the main looper. */
	static class Respuesta<T> implements LGBListener<T> {
		/**
		 * Counted down by either callback; a second callback would overwrite the stored value but
		 * not change the count.
		 */
		private final CountDownLatch hecho = new CountDownLatch(1);
		/**
		 * volatile because the callbacks can run on a different thread from the one waiting in
		 * esperar.
		 */
		private volatile T dato;
		private volatile Exception error;

		@Override
		public void onRequestSuccess (T data) {
			dato = data;
			hecho.countDown();
		}

		@Override
		public void onRequestFailure (Exception e) {
			error = e;
			hecho.countDown();
		}

		T esperar () {
			try {
				// Up to 1000 rounds of 10 ms, about 10 s, running pending main-looper tasks
				// between rounds so that answers posted there are delivered; the loop ends as soon
				// as the latch opens.
				for (int i = 0; i < 1000 && !hecho.await(10, TimeUnit.MILLISECONDS); i++)
					ShadowLooper.idleMainLooper();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// The count is still 1 only when every round passed with no callback.
			if (hecho.getCount() > 0) fail("the listener got no answer");
			// Failure is checked before the data, so a failed request is never returned as a null
			// result.
			if (error != null) throw new AssertionError("onRequestFailure", error);
			return dato;
		}
	}
}
