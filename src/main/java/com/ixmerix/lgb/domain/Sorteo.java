package com.ixmerix.lgb.domain;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

/**
 * Clase encargada de representar la informacion de un sorteo según los datos
 * devueltos por el backend de LGB
 * 
 */

public class Sorteo implements Serializable {

	/**
	 * Version de serializacion de la clase
	 */
	private static final long serialVersionUID = -7278771902993911067L;

	/**
	 * Identificador del sorteo
	 */
	private Long id;

	/**
	 * Fecha del sorteo
	 */
	private Date fecha;

	/**
	 * Identificador del juego de azar al cual pertenece el sorteo
	 */
	private Long juegoAzarId;

	/**
	 * Estado del sorteo
	 */
	private String estado;

	/**
	 * Resultado del sorteo en formato json
	 */
	private JSONObject resultado;

	/**
	 * Accessors below store and return the given references as they are, with no copying or
	 * validation.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Long getJuegoAzarId() {
		return juegoAzarId;
	}

	public void setJuegoAzarId(Long juegoAzarId) {
		this.juegoAzarId = juegoAzarId;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	/**
	 * JSONObject from org.json does not implement Serializable, so serializing a Sorteo whose
	 * resultado is non-null fails.
	 */
	public JSONObject getResultado() {
		return resultado;
	}

	public void setResultado(JSONObject resultado) {
		this.resultado = resultado;
	}
}
