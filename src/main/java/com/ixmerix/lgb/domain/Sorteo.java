package com.ixmerix.lgb.domain;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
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
	 * Resultado del sorteo en formato json; JSONObject is not Serializable, so writeObject and
	 * readObject carry it as JSON text
	 */
	private transient JSONObject resultado;

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(resultado == null ? null : resultado.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String json = (String) in.readObject();
		try {
			resultado = json == null ? null : new JSONObject(json);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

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

	public JSONObject getResultado() {
		return resultado;
	}

	public void setResultado(JSONObject resultado) {
		this.resultado = resultado;
	}
}
