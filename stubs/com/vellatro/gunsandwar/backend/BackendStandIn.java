// Plain stand-in of the game's backend server (Constantes.HOST, the "WEB SERVICES" that
// RequestFactory and GCMHelperAndroid call), built on the JDK's com.sun.net.httpserver. No such
// server can be reached here. It keeps users, matches and push registrations in memory, builds
// every reply from the request and from what earlier requests stored, and serves the lists
// (applications, avatars, horses) from a small in-memory catalogue.
package com.vellatro.gunsandwar.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.vellatro.gunsandwar.Constantes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens on 127.0.0.1 and serves the paths below the path of Constantes.HOST
 * (/backend/wsDesa.php/...). POST bodies are read as {"Body": {...}}, the way the client wraps
 * them. Replies carry errorCode: 0 done, 1 user or match not found, 2 wrong password, 3 already
 * registered, 4 missing or invalid data; application errors still answer HTTP 200, unknown paths
 * 404 and a wrong method 405.
 */
public class BackendStandIn {

	public static final int OK = 0;
	public static final int ERROR_INEXISTENTE = 1;
	public static final int ERROR_PASSWORD = 2;
	public static final int ERROR_EXISTENTE = 3;
	public static final int ERROR_DATOS = 4;

	private final HttpServer server;
	private final String prefijo;

	private final Map<Integer, UsuarioGuardado> usuarios = new LinkedHashMap<Integer, UsuarioGuardado>();
	private final Map<Integer, PartidaGuardada> partidas = new LinkedHashMap<Integer, PartidaGuardada>();
	private final List<JSONObject> aplicaciones = new ArrayList<JSONObject>();
	private final List<JSONObject> avatars = new ArrayList<JSONObject>();
	private final List<JSONObject> caballos = new ArrayList<JSONObject>();
	private int ultimoIdUsuario = 0;
	private int ultimoIdPartida = 0;

	/**
	 * Starts on the port of Constantes.HOST (443 when the URL names none).
	 */
	public static BackendStandIn start() throws IOException {
		int puerto = URI.create(Constantes.HOST).getPort();
		return start(puerto == -1 ? 443 : puerto);
	}

	/**
	 * Starts on the given port of 127.0.0.1; 0 picks a free one, which getPort tells.
	 */
	public static BackendStandIn start(int port) throws IOException {
		BackendStandIn backend = new BackendStandIn(port);
		backend.server.start();
		return backend;
	}

	private BackendStandIn(int port) throws IOException {
		URI host = URI.create(Constantes.HOST);
		prefijo = host.getPath();
		String base = host.getScheme() + "://" + host.getAuthority();
		try {
			agregarAplicacion(1, "Palabras", "Juego de palabras", base + "/img/aplicaciones/1.png", base + "/aplicaciones/1");
			agregarAplicacion(2, "Tanques", "Juego de tanques", base + "/img/aplicaciones/2.png", "market://details?id=com.vellatro.gunsandwar");
			agregarAplicacion(3, "Caballos", "Juego de caballos", base + "/img/aplicaciones/3.png", base + "/aplicaciones/3");
			for (int i = 1; i <= 4; i++) {
				JSONObject avatar = new JSONObject();
				avatar.put("id", String.valueOf(i));
				avatar.put("url", base + "/img/avatars/" + i + ".png");
				avatars.add(avatar);
			}
			agregarCaballo(1, "Relampago", 0.75, base);
			agregarCaballo(2, "Tormenta", 1.0, base);
			agregarCaballo(3, "Centella", 0.5, base);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// HTTPS with the JVM's default key store (javax.net.ssl.keyStore, set by the test run)
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }), port), 0);
		try {
			https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		server = https;
		server.createContext(prefijo + "/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				atender(exchange);
			}
		});
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void agregarAplicacion(int id, String nombre, String descripcion, String imagen, String url) throws JSONException {
		JSONObject app = new JSONObject();
		app.put("id", id);
		app.put("nombre", nombre);
		app.put("descripcion", descripcion);
		app.put("imagen", imagen);
		app.put("url", url);
		aplicaciones.add(app);
	}

	/**
	 * The client reads the name from "grabacion" and the number from "language".
	 */
	private void agregarCaballo(int id, String nombre, double salud, String base) throws JSONException {
		JSONObject caballo = new JSONObject();
		caballo.put("id", id);
		caballo.put("grabacion", nombre);
		caballo.put("language", id);
		caballo.put("salud", salud);
		caballo.put("urlImagen", base + "/img/caballos/" + id + ".png");
		caballos.add(caballo);
	}

	private synchronized void atender(HttpExchange exchange) throws IOException {
		int estado = 200;
		String respuesta;
		try {
			String[] partes = exchange.getRequestURI().getRawPath().substring(prefijo.length() + 1).split("/");
			for (int i = 0; i < partes.length; i++) {
				partes[i] = URLDecoder.decode(partes[i], "UTF-8");
			}
			String servicio = partes[0];
			boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
			Object resultado;
			if (esServicioPost(servicio)) {
				if (!post) {
					estado = 405;
					resultado = error(ERROR_DATOS, "Metodo no permitido");
				} else {
					JSONObject body = leerBody(exchange);
					if (body == null) {
						resultado = error(ERROR_DATOS, "Falta Body");
					} else {
						resultado = atenderPost(servicio, body, exchange);
					}
				}
			} else if (esServicioGet(servicio)) {
				if (post) {
					estado = 405;
					resultado = error(ERROR_DATOS, "Metodo no permitido");
				} else {
					resultado = atenderGet(servicio, partes);
				}
			} else {
				estado = 404;
				resultado = error(ERROR_DATOS, "Servicio inexistente: " + servicio);
			}
			respuesta = resultado.toString();
		} catch (Exception e) {
			e.printStackTrace();
			estado = 500;
			respuesta = "{\"errorCode\":" + ERROR_DATOS + ",\"errorMessage\":\"Error interno\"}";
		}
		byte[] bytes = aAscii(respuesta).getBytes(StandardCharsets.US_ASCII);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(estado, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private static boolean esServicioPost(String servicio) {
		return "loginV3".equals(servicio) || "guardarUsuario".equals(servicio) || "modificarUsuario".equals(servicio)
				|| "cerrarSesion".equals(servicio) || "actualizarPushIdPersona".equals(servicio) || "registergcm".equals(servicio);
	}

	private static boolean esServicioGet(String servicio) {
		return "aplicaciones".equals(servicio) || "updateMonedas".equals(servicio) || "getAvatars".equals(servicio)
				|| "getCaballos".equals(servicio) || "crearUsuarioPartidaSopa".equals(servicio)
				|| "actualizarUsuarioPartidaSopa".equals(servicio);
	}

	private Object atenderPost(String servicio, JSONObject body, HttpExchange exchange) throws JSONException {
		if ("loginV3".equals(servicio)) {
			UsuarioGuardado usuario = buscarPorMail(body.optString("email", null));
			if (usuario == null) {
				return error(ERROR_INEXISTENTE, "Usuario inexistente");
			}
			if (usuario.password == null || !usuario.password.equals(body.optString("password", null))) {
				return error(ERROR_PASSWORD, "Password incorrecta");
			}
			return usuario.toJson();
		} else if ("guardarUsuario".equals(servicio)) {
			String mail = body.optString("email", null);
			if (mail == null) {
				return error(ERROR_DATOS, "Falta email");
			}
			if (buscarPorMail(mail) != null) {
				return error(ERROR_EXISTENTE, "El mail ya esta registrado");
			}
			UsuarioGuardado usuario = new UsuarioGuardado();
			usuario.id = ++ultimoIdUsuario;
			usuario.mail = mail;
			usuario.copiarDatos(body);
			usuarios.put(usuario.id, usuario);
			return respuesta(usuario.id);
		} else if ("modificarUsuario".equals(servicio)) {
			UsuarioGuardado usuario = buscarPorMail(body.optString("email", null));
			if (usuario == null) {
				return error(ERROR_INEXISTENTE, "Usuario inexistente");
			}
			usuario.copiarDatos(body);
			return respuesta(usuario.id);
		} else if ("cerrarSesion".equals(servicio)) {
			UsuarioGuardado usuario = buscarPorMail(body.optString("email", null));
			if (usuario == null) {
				return error(ERROR_INEXISTENTE, "Usuario inexistente");
			}
			return respuesta(usuario.id);
		} else if ("actualizarPushIdPersona".equals(servicio)) {
			if (!body.has("usuarioId")) {
				return error(ERROR_DATOS, "Falta usuarioId");
			}
			UsuarioGuardado usuario = usuarios.get(body.getInt("usuarioId"));
			if (usuario == null) {
				return error(ERROR_INEXISTENTE, "Usuario inexistente");
			}
			usuario.gcmClientId = body.optString("pushId", null);
			return respuesta(usuario.id);
		} else {
			// registergcm: {"Header": {}, "Body": {"email", "clientgcmid"}}
			String regId = body.optString("clientgcmid", null);
			if (regId == null) {
				return error(ERROR_DATOS, "Falta clientgcmid");
			}
			UsuarioGuardado usuario = buscarPorMail(body.optString("email", null));
			if (usuario == null) {
				return error(ERROR_INEXISTENTE, "Usuario inexistente");
			}
			usuario.gcmClientId = regId;
			return respuesta(usuario.id);
		}
	}

	private Object atenderGet(String servicio, String[] partes) throws JSONException {
		try {
			if ("aplicaciones".equals(servicio)) {
				// The other applications of the catalogue, not the one asking.
				int appId = Integer.parseInt(partes[1]);
				JSONArray lista = new JSONArray();
				for (JSONObject app : aplicaciones) {
					if (app.getInt("id") != appId) {
						lista.put(app);
					}
				}
				return lista;
			} else if ("getAvatars".equals(servicio)) {
				return new JSONArray(avatars);
			} else if ("getCaballos".equals(servicio)) {
				return new JSONArray(caballos);
			} else if ("updateMonedas".equals(servicio)) {
				UsuarioGuardado usuario = usuarios.get(Integer.parseInt(partes[1]));
				if (usuario == null) {
					return error(ERROR_INEXISTENTE, "Usuario inexistente");
				}
				usuario.monedas = Integer.parseInt(partes[2]);
				return respuesta(usuario.id);
			} else if ("crearUsuarioPartidaSopa".equals(servicio)) {
				int usuarioId = Integer.parseInt(partes[1]);
				String partidaId = partes[2];
				if (!usuarios.containsKey(usuarioId)) {
					return error(ERROR_INEXISTENTE, "Usuario inexistente");
				}
				if (buscarPartida(usuarioId, partidaId) != null) {
					return error(ERROR_EXISTENTE, "La partida ya existe");
				}
				PartidaGuardada partida = new PartidaGuardada();
				partida.id = ++ultimoIdPartida;
				partida.usuarioId = usuarioId;
				partida.partidaId = partidaId;
				partidas.put(partida.id, partida);
				return respuesta(partida.id);
			} else {
				// actualizarUsuarioPartidaSopa/{usuarioId}/{partidaId}/{contraBot}/{ganador}
				PartidaGuardada partida = buscarPartida(Integer.parseInt(partes[1]), partes[2]);
				if (partida == null) {
					return error(ERROR_INEXISTENTE, "Partida inexistente");
				}
				partida.contraBot = Integer.parseInt(partes[3]);
				partida.ganador = Integer.parseInt(partes[4]);
				return respuesta(partida.id);
			}
		} catch (NumberFormatException e) {
			return error(ERROR_DATOS, "Dato invalido: " + e.getMessage());
		} catch (ArrayIndexOutOfBoundsException e) {
			return error(ERROR_DATOS, "Faltan datos en la ruta");
		}
	}

	private UsuarioGuardado buscarPorMail(String mail) {
		for (UsuarioGuardado usuario : usuarios.values()) {
			if (usuario.mail.equals(mail)) {
				return usuario;
			}
		}
		return null;
	}

	private PartidaGuardada buscarPartida(int usuarioId, String partidaId) {
		for (PartidaGuardada partida : partidas.values()) {
			if (partida.usuarioId == usuarioId && partida.partidaId.equals(partidaId)) {
				return partida;
			}
		}
		return null;
	}

	private static JSONObject leerBody(HttpExchange exchange) throws IOException {
		InputStream is = exchange.getRequestBody();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int leidos;
		while ((leidos = is.read(buffer)) != -1) {
			bytes.write(buffer, 0, leidos);
		}
		try {
			return new JSONObject(bytes.toString("UTF-8")).optJSONObject("Body");
		} catch (JSONException e) {
			return null;
		}
	}

	private static JSONObject respuesta(int id) throws JSONException {
		JSONObject res = error(OK, "");
		res.put("id", id);
		return res;
	}

	private static JSONObject error(int errorCode, String errorMessage) throws JSONException {
		JSONObject res = new JSONObject();
		res.put("errorCode", errorCode);
		res.put("errorMessage", errorMessage);
		return res;
	}

	/**
	 * Escapes every non-ASCII character as \\uXXXX, so the client reads the same text whatever
	 * its default charset. Outside strings JSON text is ASCII already.
	 */
	private static String aAscii(String json) {
		StringBuilder sb = new StringBuilder(json.length());
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (c < 128) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	/**
	 * A user as the backend keeps it; the password stays as the client sent it (encrypted by
	 * Seguridad) and goes back the same way on login.
	 */
	private static class UsuarioGuardado {
		int id;
		String mail;
		String nombre;
		String facebookId;
		String imagenUrl;
		int monedas;
		String password;
		String gcmClientId;

		void copiarDatos(JSONObject body) {
			nombre = body.optString("nombre", nombre);
			facebookId = body.optString("facebookId", facebookId);
			imagenUrl = body.optString("imagenUrl", imagenUrl);
			monedas = body.optInt("monedas", monedas);
			password = body.optString("password", password);
		}

		/**
		 * The login reply: the fields newPostLoginRequest reads. Nationality, birth date and the
		 * display and notification flags are never sent by the client, so they go back as unset
		 * (empty, null) and on (1).
		 */
		JSONObject toJson() throws JSONException {
			JSONObject jo = error(OK, "");
			jo.put("id", id);
			jo.put("nombre", nombre == null ? "" : nombre);
			jo.put("mail", mail);
			if (facebookId != null) {
				jo.put("facebookId", facebookId);
			}
			jo.put("monedas", monedas);
			jo.put("password", password == null ? "" : password);
			jo.put("pictureUrl", imagenUrl == null ? "" : imagenUrl);
			jo.put("gcmClientId", gcmClientId == null ? "" : gcmClientId);
			jo.put("nacionalidad", "");
			jo.put("fechaNac", JSONObject.NULL);
			jo.put("mostrarFoto", 1);
			jo.put("mostrarNombre", 1);
			jo.put("notifHab", 1);
			jo.put("notifMail", 1);
			return jo;
		}
	}

	private static class PartidaGuardada {
		int id;
		int usuarioId;
		String partidaId;
		Integer contraBot;
		Integer ganador;
	}
}
