package com.ixmerix.lgb.response;

import java.io.Serializable;

/**
 * Outcome of a backend call that returns no data of its own: the reply's error code, error
 * message and, when the call created or touched a record, its id.
 */
public class BaseResponse implements Serializable {
	/**
	 * Version de serializacion de la clase
	 */

	private static final long serialVersionUID = 3650187227351985074L;

	/**
	 * 0 when the call succeeded
	 */
	private Integer errorCode;
	private String errorMessage;
	/**
	 * Record id from the reply. Only fromJsonResponse fills it.
	 */
	private Integer id;

	/**
	 * Copies errorCode, errorMessage and id out of the reply's object. A reply that is not a
	 * JSON object gives error code -1, the same value JsonResponse gives for a missing code.
	 */
	public static BaseResponse fromJsonResponse(JsonResponse response) {
		BaseResponse res = new BaseResponse();
		// Checked before any getter is read. A reply without an object yields only the error code,
		// and message and id stay null.
		if (response.getJsonObject() == null) {
			res.setErrorCode(-1);
			return res;
		}
		// These are copied as JsonResponse gives them. An error code of 0 means success.
		res.setErrorCode(response.getErrorCode());
		res.setErrorMessage(response.getErrorMessage());
		res.setId(response.getId());
		return res;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
