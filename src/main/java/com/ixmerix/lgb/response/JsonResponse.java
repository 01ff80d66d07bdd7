/*
 * Wraps a backend reply that may hold a JSON object, a JSON array or both. Helper methods read the
 * error message, error code and id from the object. Both values survive Java serialization because
 * they are written out as text and parsed again on read.
 */
package com.ixmerix.lgb.response;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse implements Serializable {
	/**
	 * Version de serializacion de la clase
	 */

	private static final long serialVersionUID = -4793589477691115435L;

	// org.json types are not Serializable: writeObject and readObject carry them as JSON text
	private transient JSONObject jsonObject;
	private transient JSONArray jsonArray;

	/**
	 * Writes the object text, then the array text, each null when absent; readObject must read
	 * them in this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(jsonObject == null ? null : jsonObject.toString());
		out.writeObject(jsonArray == null ? null : jsonArray.toString());
	}

	/**
	 * Turns the two strings back into JSON; malformed text becomes an IOException that wraps the
	 * JSONException.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String objeto = (String) in.readObject();
		String arreglo = (String) in.readObject();
		try {
			jsonObject = objeto == null ? null : new JSONObject(objeto);
			jsonArray = arreglo == null ? null : new JSONArray(arreglo);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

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
	 * Only JSONException is caught, so a missing key gives null and a printed trace, while a null
	 * jsonObject still throws.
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
	 * Returns -1 when errorCode is missing or not an integer.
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
	 * Unlike the error getters, it returns null without printing a trace.
	 */
	public Integer getId() {
		try {
			return jsonObject.getInt("id");
		} catch (JSONException e) {
			return null;
		}
	}
}
