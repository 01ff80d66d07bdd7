package com.ixmerix.lgb.response;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for a backend reply, either an object or an array; the error and id getters read only
 * jsonObject.
 */
public class JsonResponse implements Serializable {
	/**
	 * Version de serializacion de la clase
	 */

	private static final long serialVersionUID = -4793589477691115435L;

	private JSONObject jsonObject;
	private JSONArray jsonArray;

	public JSONObject getJsonObject() {
		return jsonObject;
	}

	public void setJsonObject(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	public JSONArray getJsonArray() {
		return jsonArray;
	}

	public void setJsonArray(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	/**
	 * Returns null when the key is absent; a null jsonObject throws NullPointerException, which is
	 * not caught here.
	 */
	public String getErrorMessage() {
		try {
			return jsonObject.getString("errorMessage");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns -1 when errorCode is missing or not an int.
	 */
	public Integer getErrorCode() {
		try {
			return jsonObject.getInt("errorCode");
		} catch (JSONException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Missing id yields null silently, unlike the two getters above, which also print the stack
	 * trace.
	 */
	public Integer getId() {
		try {
			return jsonObject.getInt("id");
		} catch (JSONException e) {
			return null;
		}
	}
}
