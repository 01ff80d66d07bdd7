package com.ixmerix.lgb.domain;

/**
 * Un avatar que el usuario puede elegir; el backend envia el id como texto.
 */
public class Avatar {

	/**
	 * Kept as a String, unlike the Integer ids of the other domain classes.
	 */
	private String id;

	/**
	 * URL de la imagen del avatar
	 */
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
