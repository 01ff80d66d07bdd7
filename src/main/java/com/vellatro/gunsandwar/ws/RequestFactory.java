/*
 * Builds and sends the game's backend web-service calls over libGDX's asynchronous networking, and
 * turns the JSON replies into domain objects. Two generic senders do the transport. newGetRequest
 * issues a GET. newPostRequest wraps the given body under a "Body" key and POSTs it. Both parse
 * the reply text as a JSON object, falling back to a JSON array, and hand a JsonResponse to a
 * listener. Each specific request builds its URL or body and calls one of these senders with an
 * inner listener. That listener maps the JsonResponse to a typed result or a BaseResponse and
 * forwards success or failure to the caller's listener, so results arrive only through callbacks.
 */
package com.vellatro.gunsandwar.ws;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.ixmerix.lgb.domain.Aplicacion;
import com.ixmerix.lgb.domain.AplicacionList;
import com.ixmerix.lgb.domain.Avatar;
import com.ixmerix.lgb.domain.AvatarList;
import com.ixmerix.lgb.domain.Caballo;
import com.ixmerix.lgb.domain.CaballoList;
import com.ixmerix.lgb.domain.Usuario;
import com.ixmerix.lgb.domain.UsuarioPreferencias;
import com.ixmerix.lgb.listener.LGBListener;
import com.ixmerix.lgb.response.BaseResponse;
import com.ixmerix.lgb.response.JsonResponse;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.seguridad.Seguridad;
import com.vellatro.gunsandwar.util.LGUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestFactory {

	/**
	 * Sends a GET that asks for JSON, after passing the URL through LGUtils.getUrlSinEspacios. The
	 * status code is never checked, so any completed response, including a non-200 one, reaches
	 * onRequestSuccess.
	 */
	public static void newGetRequest(String url, final LGBListener<JsonResponse> listener) {
		Net.HttpRequest get = new Net.HttpRequest(Net.HttpMethods.GET);
		get.setUrl(LGUtils.getUrlSinEspacios(url));
		get.setHeader("Accept", "application/json");

		Gdx.net.sendHttpRequest(get, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				JsonResponse res = new JsonResponse();
				// The body bytes are decoded with the platform default charset.
				String result = new String(httpResponse.getResult());

				// The body may be either a JSON object or a JSON array
				try {
					res.setJsonObject(new JSONObject(result));
				} catch (JSONException e) {
					e.printStackTrace();
					// A body that is not an object, such as one starting with '[', is retried as
					// an array; if both parses fail, the JsonResponse is still delivered with
					// neither set.
					try {
						res.setJsonArray(new JSONArray(result));
					} catch (JSONException e2) {
						e2.printStackTrace();
					}
				}
				// Reached whether or not parsing worked, so callers must cope with a response
				// holding no object or array.
				listener.onRequestSuccess(res);
			}

			@Override
			public void failed(Throwable t) {
				System.out.println("Peticion fallida");
				// Transport failure and cancellation both end in onRequestFailure; cancellation is
				// wrapped in a plain message exception because there is no Throwable to carry.
				listener.onRequestFailure(new Exception(t));
			}

			@Override
			public void cancelled() {
				System.out.println("Peticion cancelada");
				listener.onRequestFailure(new Exception("Peticion cancelada"));
			}
		});

	}

	/**
	 * The caller's body is nested one level down: {"email":"a"} is sent as {"Body":{"email":"a"}}.
	 * A JSONException while building it is only printed at the outer catch, and the listener is
	 * then never called.
	 */
	public static void newPostRequest(String url, JSONObject body, final LGBListener<JsonResponse> listener) {
		try {
			JSONObject raiz = new JSONObject();
			raiz.put("Body", body);

			Net.HttpRequest post = new Net.HttpRequest(Net.HttpMethods.POST);
			post.setUrl(url);
			post.setContent(raiz.toString());
			post.setHeader("Accept", "application/json");

			Gdx.net.sendHttpRequest(post, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					// Only status 200 counts as success; 201 or 500, for example, go to
					// onRequestFailure with the code appended to the message.
					if (httpResponse.getStatus().getStatusCode() == 200) {
						String result = new String(httpResponse.getResult());
						JsonResponse res = new JsonResponse();

						// Catches any Exception here, not just JSONException, before falling back
						// to parsing an array.
						try {
							res.setJsonObject(new JSONObject(result));
						} catch (Exception e) {
							try {
								res.setJsonArray(new JSONArray(result));
							} catch (JSONException e2) {
								e2.printStackTrace();
							}
						}
						listener.onRequestSuccess(res);

					} else {
						System.out.println("Response es NO OK");
						listener.onRequestFailure(new Exception("Response es NO OK: " + httpResponse.getStatus().getStatusCode()));
					}
				}

				@Override
				public void failed(Throwable t) {
					System.out.println("Peticion fallida");
					listener.onRequestFailure(new Exception(t));
				}

				@Override
				public void cancelled() {
					System.out.println("Peticion cancelada");
					listener.onRequestFailure(new Exception("Peticion cancelada"));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs in by email with the password encrypted through Seguridad.encrypt. redsocial_id is
	 * fixed to 2 and the app is identified by Constantes.APP_ID.
	 */
	public static void newPostLoginRequest(String email, String pass, String facebookId, final LGBListener<UsuarioPreferencias> lgbListener) {
		String url;
		try {
			url = "https://www.games-backend.example/backend/wsDesa.php/loginV3";
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("email", email);
			jsonObject.put("password", Seguridad.encrypt(pass));
			jsonObject.put("redsocial_id", 2);
			jsonObject.put("aplicacionId", Constantes.APP_ID);

			newPostRequest(url, jsonObject, new LGBListener<JsonResponse>() {
				@Override
				public void onRequestSuccess(JsonResponse response) {
					UsuarioPreferencias user = new UsuarioPreferencias();
					JSONObject jo = response.getJsonObject();
					Integer errorCode;
					try {
						// An errorCode of 0 means the login was accepted. Any other code, or a
						// missing or mistyped required field that raises JSONException, is
						// reported as onRequestSuccess(null), so a rejected login shows up as a
						// null user rather than through onRequestFailure.
						errorCode = jo.getInt("errorCode");
						if (errorCode == 0) {
							user.setGcmClientId(jo.getString("gcmClientId"));
							// A JSON null comes back from optString as the text "null" and is
							// skipped here. A missing key passes this check but then fails inside
							// the inner try, which is ignored and leaves the birth date unset.
							if (jo.optString("fechaNac") != null && !"null".equalsIgnoreCase(jo.optString("fechaNac"))) {
								try {
									// Expects a year-month-day value and stores it as a Calendar
									// at local midnight of that day.
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									String date = jo.getString("fechaNac");
									Calendar fdate = Calendar.getInstance();
									fdate.setTime(sdf.parse(date));
									user.setFechaNacimiento(fdate);
								} catch (Exception e) {
								}
							}
							user.setNacionalidad(jo.getString("nacionalidad"));
							user.setId(jo.getInt("id"));
							user.setNombre(jo.getString("nombre"));
							// Facebook id is optional and becomes null when absent, unlike the
							// other fields, which must be present.
							user.setFacebookId(jo.optString("facebookId", null));
							user.setMail(jo.getString("mail"));
							user.setMonedas(jo.getInt("monedas"));
							// Cleared first, so the user carries a decrypted password only when
							// the reply has one.
							user.setPassword(null);
							if (jo.getString("password") != null)
								user.setPassword(Seguridad.decrypt(jo.getString("password")));
							user.setPictureURL(jo.getString("pictureUrl"));
							// Flags arrive as integers; only 1 maps to true, and 0 or any other
							// value maps to false.
							user.setMostrarFoto(jo.getInt("mostrarFoto") == 1);
							user.setMostrarNombre(jo.getInt("mostrarNombre") == 1);
							user.setNotifHab(jo.getInt("notifHab") == 1);
							user.setNotifMail(jo.getInt("notifMail") == 1);
							lgbListener.onRequestSuccess(user);
						} else {
							lgbListener.onRequestSuccess(null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						lgbListener.onRequestSuccess(null);

					}
				}

				@Override
				public void onRequestFailure(Exception ex) {
					ex.printStackTrace();
					lgbListener.onRequestFailure(ex);
				}
			});
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Fetches the application list for Constantes.APP_ID and expects a JSON array of objects.
	 */
	public static void newGetAplicacionesRequest(final LGBListener<AplicacionList> listener) {
		String url = "https://www.games-backend.example/backend/wsDesa.php/aplicaciones/" + Constantes.APP_ID;

		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				AplicacionList apps = new AplicacionList();
				JSONObject jo;
				try {
					JSONArray jsonArray = response.getJsonArray();
					for (int i = 0; i < jsonArray.length(); i++) {
						Aplicacion app = new Aplicacion();
						jo = jsonArray.getJSONObject(i);
						app.setDescripcion(jo.getString("descripcion"));
						app.setNombre(jo.getString("nombre"));
						app.setId(jo.getInt("id"));
						app.setImagen(jo.getString("imagen"));
						app.setUrl(jo.getString("url"));
						apps.add(app);
					}
				} catch (Exception e) {
					e.printStackTrace();
					listener.onRequestFailure(e);
					return;
				}
				listener.onRequestSuccess(apps);
			}

			@Override
			public void onRequestFailure(Exception ex) {
				ex.printStackTrace();
				listener.onRequestFailure(ex);
			}
		});

	}

	/**
	 * Ends the session by posting only the user's email; the reply is turned into a BaseResponse
	 * by BaseResponse.fromJsonResponse.
	 */
	public static void newPostCerrarSesionUsuarioRequest(Usuario user, final LGBListener<BaseResponse> listener) {
		String url;
		try {
			url = "https://www.games-backend.example/backend/wsDesa.php/cerrarSesion";
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("email", user.getMail());

			newPostRequest(url, jsonObject, new LGBListener<JsonResponse>() {
				@Override
				public void onRequestSuccess(JsonResponse response) {
					listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
				}

				@Override
				public void onRequestFailure(Exception ex) {
					listener.onRequestFailure(ex);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Id and coin count become path segments: user 7 with 150 coins ends the URL in
	 * /updateMonedas/7/150. A null Integer is concatenated as the text "null".
	 */
	public static void newGetUpdateMonedasRequest(Integer usuarioId, Integer monedas, final LGBListener<BaseResponse> listener) {
		String url = "https://www.games-backend.example/backend/wsDesa.php/updateMonedas/" + usuarioId + "/" + monedas;

		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
			}

			@Override
			public void onRequestFailure(Exception ex) {
				listener.onRequestFailure(ex);
			}
		});

	}

	/**
	 * Avatar ids are read as strings. Only JSONException is caught here, so an element that is not
	 * an object or lacks a field goes to onRequestFailure.
	 */
	public static void newGetAvatarListRequest(final LGBListener<AvatarList> listener) {
		String url = "https://www.games-backend.example/backend/wsDesa.php/getAvatars";
		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				JSONArray ja = response.getJsonArray();
				try {
					AvatarList avatars = new AvatarList();
					for (int i = 0; i < ja.length(); i++) {
						JSONObject jo = ja.getJSONObject(i);
						Avatar avatar = new Avatar();
						avatar.setId(jo.getString("id"));
						avatar.setUrl(jo.getString("url"));
						avatars.add(avatar);
					}
					listener.onRequestSuccess(avatars);
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onRequestFailure(e);
				}
			}

			@Override
			public void onRequestFailure(Exception ex) {
				ex.printStackTrace();
				listener.onRequestFailure(ex);
			}
		});
	}

	public static void newGetCaballosRequest(final LGBListener<CaballoList> listener) {
		String url = "https://www.games-backend.example/backend/wsDesa.php/getCaballos";
		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				JSONArray ja = response.getJsonArray();
				try {
					CaballoList caballos = new CaballoList();
					for (int i = 0; i < ja.length(); i++) {
						JSONObject jo = ja.getJSONObject(i);
						Caballo caballo = new Caballo();
						caballo.setId(jo.getInt("id"));
						caballo.setNombre(jo.getString("grabacion"));
						caballo.setNumero(jo.getInt("language"));
						// Health is read as a double and narrowed to float.
						caballo.setSalud((float) jo.getDouble("salud"));
						caballo.setUrlImagen(jo.getString("urlImagen"));
						caballos.add(caballo);
					}
					listener.onRequestSuccess(caballos);
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onRequestFailure(e);
				}
			}

			@Override
			public void onRequestFailure(Exception ex) {
				ex.printStackTrace();
				listener.onRequestFailure(ex);
			}
		});
	}

	/**
	 * Registers a user. The password is added, encrypted, only when the user has no Facebook id.
	 */
	public static void newPostGuardarUsuarioRequest(Usuario usuario, final LGBListener<BaseResponse> listener) {
		String url;
		try {

			url = "https://www.games-backend.example/backend/wsDesa.php/guardarUsuario";
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("nombre", usuario.getNombre());
			jsonObject.put("email", usuario.getMail());
			jsonObject.put("facebookId", usuario.getFacebookId());
			jsonObject.put("aplicacion_id", Constantes.APP_ID);
			jsonObject.put("imagenUrl", usuario.getPictureURL());
			jsonObject.put("monedas", usuario.getMonedas());
			if (usuario.getFacebookId() == null)
				jsonObject.put("password", Seguridad.encrypt(usuario.getPassword()));
			newPostRequest(url, jsonObject, new LGBListener<JsonResponse>() {
				@Override
				public void onRequestSuccess(JsonResponse response) {
					listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
				}

				@Override
				public void onRequestFailure(Exception ex) {
					listener.onRequestFailure(ex);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same body as newPostGuardarUsuarioRequest plus redsocial_id 2. Unlike most
	 * senders here, a JSONException while building it is also passed to the listener.
	 */
	public static void newPostModificarUsuario(Usuario usuario, final LGBListener<BaseResponse> listener) {
		String url;
		try {
			url = "https://www.games-backend.example/backend/wsDesa.php/modificarUsuario";
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("nombre", usuario.getNombre());
			jsonObject.put("email", usuario.getMail());
			jsonObject.put("facebookId", usuario.getFacebookId());
			jsonObject.put("redsocial_id", 2);
			jsonObject.put("aplicacion_id", Constantes.APP_ID);
			jsonObject.put("imagenUrl", usuario.getPictureURL());
			jsonObject.put("monedas", usuario.getMonedas());
			if (usuario.getFacebookId() == null)
				jsonObject.put("password", Seguridad.encrypt(usuario.getPassword()));
			newPostRequest(url, jsonObject, new LGBListener<JsonResponse>() {
				@Override
				public void onRequestSuccess(JsonResponse response) {
					listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
				}

				@Override
				public void onRequestFailure(Exception ex) {
					listener.onRequestFailure(ex);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onRequestFailure(e);
		}
	}

	public static void newPostActualizarPaisUsuarioRequest() {

	}

	/**
	 * Posts the user id together with the push id.
	 */
	public static void newPostActualizarPushIdPersonaRequest(Integer usuarioId, String pushId, final LGBListener<BaseResponse> listener) {
		String url;
		try {
			url = "https://www.games-backend.example/backend/wsDesa.php/actualizarPushIdPersona";
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("usuarioId", usuarioId);
			jsonObject.put("pushId", pushId);
			newPostRequest(url, jsonObject, new LGBListener<JsonResponse>() {

				@Override
				public void onRequestSuccess(JsonResponse response) {
					listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
				}

				@Override
				public void onRequestFailure(Exception ex) {
					listener.onRequestFailure(ex);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both ids are appended as path segments, in the order user then match.
	 */
	public static void newGetCrearUsuarioPartida(Integer usuarioId, String partidaId, final LGBListener<BaseResponse> listener) {
		String url = "https://www.games-backend.example/backend/wsDesa.php/crearUsuarioPartidaSopa/" + usuarioId + "/" + partidaId;

		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
			}

			@Override
			public void onRequestFailure(Exception ex) {
				ex.printStackTrace();
				listener.onRequestFailure(ex);
			}
		});
	}

	public static void newGetActualizarUsuarioPartida(Integer usuarioId, String partidaId, Integer contraBot, Integer ganador,
			final LGBListener<BaseResponse> listener) {
		// Four path segments in fixed order. For example, user 7, match "abc", contraBot 1 and
		// ganador 0 give a URL ending in /7/abc/1/0.
		String url = "https://www.games-backend.example/backend/wsDesa.php/actualizarUsuarioPartidaSopa/" + usuarioId + "/" + partidaId + "/" + contraBot + "/" + ganador;

		newGetRequest(url, new LGBListener<JsonResponse>() {
			@Override
			public void onRequestSuccess(JsonResponse response) {
				listener.onRequestSuccess(BaseResponse.fromJsonResponse(response));
			}

			@Override
			public void onRequestFailure(Exception ex) {
				ex.printStackTrace();
				listener.onRequestFailure(ex);
			}
		});
	}
}
