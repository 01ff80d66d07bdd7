package com.vellatro.gunsandwar.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ixmerix.lgb.domain.Usuario;
import com.ixmerix.lgb.listener.LGBListener;
import com.ixmerix.lgb.response.GCMResponse;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.PreferencesManager;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Registers the device for push messages through the Google Cloud Messaging client and reports the
 * outcome to an LGBListener. The cached id is kept in preferences together with the app version
 * and an expiry time.
 */
public class GCMHelperAndroid {

	public String SENDER_ID = "YOUR_GCM_SENDER_ID";	
	public static final String EXTRA_MESSAGE = "message";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String PROPERTY_USER = "user";
    private static final String PROPERTY_EXPIRATION_TIME = "onServerExpirationTimeMs";
    //Despues de 7 dias debe registrarse nuevamente
    public static final long EXPIRATION_TIME_MS = 1000 * 3600 * 24 * 7;
    private GoogleCloudMessaging gcm;
    private String regid;
    private Activity mainActivity;
    
    public GCMHelperAndroid(Activity mainActivity) {
    	this.mainActivity = mainActivity;
    }
    
    /**
     * Realiza el registro mediante Asynctask, debido a que se realiza una llamada a un web sevice.
     * Se debe usar el sender id del proyecto en la consola de google
     * **/
    public void registrarGCM(Usuario usuario, LGBListener<GCMResponse> listener) {
    	// Check device for Play Services APK. If check succeeds, proceed with
        // GCM registration.
        if (checkPlayServices()) {
	        //se registra si no hay un registro guardado, caso contrario está OK para usar
	        gcm = GoogleCloudMessaging.getInstance(mainActivity);
	        // Registration starts only when no usable cached id exists. When a valid id is already
	        // stored, the listener is never called.
	        regid = getRegistrationId(usuario);
	        if(regid.equals("")) {
	        	
				// The network calls run on the AsyncTask's background thread because they block.
				new TareaRegistroGCM(usuario.getMail(), listener).execute();
	        }
        }
    }
    
    private int getVersionApp(){
    	int version;
		try {
			PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
			version= packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing own package is treated as fatal, so callers never receive a fallback
			// version.
			throw new RuntimeException("Error al obtener version: "+ e);
		}
		return version;
	}
    
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    
    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    public boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mainActivity);
        // The result is false on any non-success code. A recoverable error shows the resolution
        // dialog, while any other error closes the activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, mainActivity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                mainActivity.finish();
            }
            return false;
        }
        return true;
    }
    
    /**
     * Devuelve un registro de los guardados, si encuentra uno que no este vencido (última versión, otros usuarios, etc)
     * caso contrario, devuelve vacío.
     */
    private String getRegistrationId(Usuario usuario) {
    	// An empty string means no id is stored, and every failed check below also returns an
    	// empty string.
    	String registrationId = PreferencesManager.getStringFromPreferences(PROPERTY_REG_ID, "");
		
		//si encontro un id de registro en los preferences...
        if (registrationId.length() != 0) {
        	String lastUserLogged = usuario.getMail();
			// This compares the stored "usuarioJson" entry against the mail address. Both must be
			// non-null and equal, or the cached id is discarded.
			String registeredUser = PreferencesManager.getStringFromPreferences("usuarioJson", null);
        	Integer registeredVersion = PreferencesManager.getIntFromPreferences(PROPERTY_APP_VERSION, null);
        	Long expirationTime = PreferencesManager.getLongFromPreferences(PROPERTY_EXPIRATION_TIME, 0L);
        	Integer currentVersion = getVersionApp();
            // Integer.equals with a null stored version returns false, so a missing version forces
            // a new registration.
            if (!currentVersion.equals(registeredVersion)) {
                return "";
            } else if (System.currentTimeMillis() > expirationTime) {
                return "";
            } else if (registeredUser == null || lastUserLogged == null
            		|| !registeredUser.equals(lastUserLogged)) {
                return "";
            }
        }else{
        	registrationId = "";
        }
        return registrationId;
    }
    
    /**
     * Guarda versión actual de la app y el id de registro devuelto por el servidor. 
     * Tambien se carga la fecha de expiración en donde deberá volver a registrarse
     */
    private void setRegistrationId(Context context, String regId) {
        // The version and expiry are saved together with the id, and getRegistrationId needs all
        // three of them to reuse the id.
        int appVersion = getVersionApp();
        PreferencesManager.saveStringInPreferences(PROPERTY_REG_ID, regId);
        PreferencesManager.saveIntInPreferences(PROPERTY_APP_VERSION, appVersion);
        PreferencesManager.saveLongInPreferences(PROPERTY_EXPIRATION_TIME, System.currentTimeMillis() + EXPIRATION_TIME_MS);
    }
    
    /***
     * 
     * 
     * 
     * NO USAR, TAREA INTERNA.
     * 
     * 
     * */
    private class TareaRegistroGCM extends AsyncTask<Void, Integer, Integer>{
    	private LGBListener<GCMResponse> listener;	
    	private String email;
    	
    	public TareaRegistroGCM(String email, LGBListener<GCMResponse> listener) {
    		this.listener = listener;
    		this.email = email;
    	}
		@Override
		protected Integer doInBackground(Void... params) {
			// The default is failure (1). Only a successful server registration sets the code to
			// 0.
			Integer errorCode = 1;
			try{
				if (gcm == null) {
		        	gcm = GoogleCloudMessaging.getInstance(mainActivity);
				}
				// This is a blocking call and may throw IOException. It also overwrites the outer
				// regid field even if the server step later fails.
				regid = gcm.register(SENDER_ID);
				boolean registrado = registroServidor(email, regid);
				if(registrado){
	                //Se guarda el id de registro de google cloud
	                setRegistrationId(mainActivity, regid);
	                PreferencesManager.saveStringInPreferences("usuarioJson", email);
	                errorCode = 0;
				}				
			}catch(IOException ex ){
				// On failure regid may still hold the previous value, and onPostExecute sends it
				// with error code 1.
				ex.printStackTrace();
				errorCode = 1;
			}
			return errorCode;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			GCMResponse response = new GCMResponse();
			response.setErrorCode(result);
			response.setRegId(regid);
			// The listener gets onRequestSuccess in every case, so callers must check the error
			// code to know the outcome.
			listener.onRequestSuccess(response);
		}
		
	}

	/**
	 * This call blocks on network I/O and must not run on the UI thread. Both the connection
	 * timeout and the read timeout are 20 seconds.
	 */
	public boolean registroServidor(String email, String regid) {
		
		//Configurar un timeout
		final int timeoutConnection = 20000; //milisegundos
	    final int timeoutSocket = 20000;
	    HttpParams httpParameters = new BasicHttpParams();
	    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
	    
	    HttpClient httpclient = new DefaultHttpClient(httpParameters);
	    //WS de desarrollo
	    HttpPost httppost = new HttpPost(Constantes.HOST + "/registergcm");
	    httppost.setHeader("Accept", "application/json");
		httppost.setHeader("Content-type", "application/json");
		// The GCM registration id is sent as the Authorization header as well as in the body.
		httppost.addHeader("Authorization", regid);
		boolean registrado = false;
		try {
	    	JSONObject header = new JSONObject();
	        JSONObject body = new JSONObject();
	        body.put("email", email);
	        body.put("clientgcmid", regid);
	    	// The request body has the form {"Header":{}, "Body":{"email":...,
	    	// "clientgcmid":...}}.
	    	JSONObject raiz = new JSONObject();
	        raiz.put("Header", header);
	        raiz.put("Body", body);
	        
			httppost.setEntity(new StringEntity(raiz.toString()));
			// Ejecuta
		    HttpResponse response = httpclient.execute(httppost);
		    // Cargar respuesta
		    HttpEntity resEntity = response.getEntity();
		    String respuestaJson = EntityUtils.toString(resEntity, HTTP.UTF_8);
            JSONObject respuestaJsonObj = new JSONObject(respuestaJson);
            if(respuestaJsonObj.optInt("errorCode", -1) == 0){
            	registrado = true;
            }
		} catch (Exception e) {
			// Any exception, including a parse or network error, is reported as not registered.
			registrado = false;
				
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		
		return registrado;
	}	
}
