/*
 * Gives callers one shared object for the backend calls. Each method forwards its arguments
 * unchanged to the matching static RequestFactory method, so results and errors arrive through the
 * listener the caller passes in.
 */
package com.vellatro.gunsandwar.ws;

import com.ixmerix.lgb.domain.AplicacionList;
import com.ixmerix.lgb.domain.AvatarList;
import com.ixmerix.lgb.domain.CaballoList;
import com.ixmerix.lgb.domain.Usuario;
import com.ixmerix.lgb.domain.UsuarioPreferencias;
import com.ixmerix.lgb.listener.LGBListener;
import com.ixmerix.lgb.response.BaseResponse;

public class WebServiceManager {
	/**
	 * Created lazily by getInstance; the private constructor leaves that method as the only way to
	 * obtain it.
	 */
	private static WebServiceManager instance = null;

	private WebServiceManager() {};

	/**
	 * Builds the instance on the first call and returns that same instance on every later call.
	 */
	public static WebServiceManager getInstance() {
		if (instance == null)
			instance = new WebServiceManager();
		return instance;
	}

	public void getAllAplications(LGBListener<AplicacionList> listener) {
		RequestFactory.newGetAplicacionesRequest(listener);
	}

	public void guardarUsuario(Usuario user, LGBListener<BaseResponse> listener) {
		RequestFactory.newPostGuardarUsuarioRequest(user, listener);
	}

	/**
	 * The Facebook id is passed through as given; the result is the parsed user, or null when the
	 * backend rejects the login.
	 */
	public void login(String email, String pass, String facebookId, LGBListener<UsuarioPreferencias> listener) {
		RequestFactory.newPostLoginRequest(email, pass, facebookId, listener);
	}

	public void getCaballos(LGBListener<CaballoList> listener) {
		RequestFactory.newGetCaballosRequest(listener);
	}

	public void getAvatars(LGBListener<AvatarList> listener) {
		RequestFactory.newGetAvatarListRequest(listener);
	}

	public void modificarUsuario(Usuario user, LGBListener<BaseResponse> listener) {
		RequestFactory.newPostModificarUsuario(user, listener);
	}

	public void updateMonedas(Integer usuarioId, Integer monedas, LGBListener<BaseResponse> listener) {
		RequestFactory.newGetUpdateMonedasRequest(usuarioId, monedas, listener);
	}

	/**
	 * The person id is sent as the user id of the push-id update.
	 */
	public void actualizarPushIdPersona(Integer personaId, String pushId, LGBListener<BaseResponse> listener) {
		RequestFactory.newPostActualizarPushIdPersonaRequest(personaId, pushId, listener);
	}

	public void crearUsuarioPartida(Integer usuarioId, String partidaId, LGBListener<BaseResponse> listener) {
		RequestFactory.newGetCrearUsuarioPartida(usuarioId, partidaId, listener);
	}

	public void actualizarUsuarioPartida(Integer usuarioId, String partidaId, Integer contraBot, Integer ganador,
			LGBListener<BaseResponse> listener) {
		RequestFactory.newGetActualizarUsuarioPartida(usuarioId, partidaId, contraBot, ganador, listener);
	}
}
