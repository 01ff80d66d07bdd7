package com.ixmerix.lgb.response;

/**
 * Outcome of a push registration: error code (0 on success, 1 on failure) and the Google Cloud
 * Messaging registration id.
 */
public class GCMResponse {

	private Integer errorCode;
	/**
	 * Google Cloud Messaging registration id. It is stored as given, with no check against
	 * errorCode.
	 */
	private String regId;

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public String getRegId() {
		return regId;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}
}
