package com.ixmerix.lgb.domain;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Clase encargada de representar la informacion de un usuario según los datos
 * devueltos por el backend de LGB
 * 
 */

public class Usuario implements Serializable {

	/**
	 * Version de serializacion de la clase
	 */
	private static final long serialVersionUID = 2415316937350418562L;

	/**
	 * Identificador del usuario en el backend
	 */
	private Integer id;

	/**
	 * Nombre visible del usuario
	 */
	private String nombre;

	/**
	 * Mail con el que el usuario se registra e inicia sesion
	 */
	private String mail;

	/**
	 * URL de la imagen del usuario
	 */
	private String pictureURL;

	/**
	 * Identificador de Facebook; null para los usuarios registrados con mail y contraseña
	 */
	private String facebookId;

	/**
	 * Monedas acumuladas por el usuario
	 */
	private Integer monedas;

	/**
	 * Contraseña sin encriptar; RequestFactory la encripta al enviarla
	 */
	private String password;

	/**
	 * Nacionalidad del usuario
	 */
	private String nacionalidad;

	/**
	 * Fecha de nacimiento
	 */
	private Calendar fechaNacimiento;

	/**
	 * Identificador de registro de Google Cloud Messaging
	 */
	private String gcmClientId;

	/**
	 * Accessors below store and return the given references as they are, with no copying or
	 * validation.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * The setters below store the given value as is and accept null.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getPictureURL() {
		return pictureURL;
	}

	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	/**
	 * Null until set; unboxing a null value to int throws NullPointerException.
	 */
	public Integer getMonedas() {
		return monedas;
	}

	public void setMonedas(Integer monedas) {
		this.monedas = monedas;
	}

	/**
	 * The field is not transient, so Java serialization of a Usuario includes the password as
	 * stored.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	/**
	 * Returns the stored Calendar itself, so a caller that changes it also changes this user's
	 * birth date.
	 */
	public Calendar getFechaNacimiento() {
		return fechaNacimiento;
	}

	/**
	 * Keeps the caller's Calendar. Later changes the caller makes to it show up here.
	 */
	public void setFechaNacimiento(Calendar fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getGcmClientId() {
		return gcmClientId;
	}

	/**
	 * Replaces the stored registration id without checking it.
	 */
	public void setGcmClientId(String gcmClientId) {
		this.gcmClientId = gcmClientId;
	}
}
