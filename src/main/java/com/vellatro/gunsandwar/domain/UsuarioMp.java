/*
 * A serializable player record holding identity fields, a connection flag, a time and a count of
 * words found. Both constructors start the count at 0 and mark the player connected. compareTo
 * orders players by that count, highest first, so sorting a list puts the top count at the front.
 */
package com.vellatro.gunsandwar.domain;

import com.vellatro.gunsandwar.util.LGUtils;

import java.io.Serializable;

public class UsuarioMp implements Serializable, Comparable<UsuarioMp> {

	private static final long serialVersionUID = 5671960273297408189L;
	private String hash;
	private Long tiempo;
	private Integer palabrasEncontradas;
	private boolean conectado;
	private Integer id;
	private String nombre;
	private String mail;
	private String imagen;

	public UsuarioMp()
	{
		palabrasEncontradas = 0;
		conectado = true;
	}

	/**
	 * Copies the id, name, mail and picture URL from the given user; hash and tiempo stay null.
	 */
	public UsuarioMp(com.ixmerix.lgb.domain.Usuario usuario)
	{
		this.id = usuario.getId();
		this.nombre = usuario.getNombre();
		this.mail = usuario.getMail();
		this.imagen = usuario.getPictureURL();
		this.conectado = true;
		this.palabrasEncontradas = 0;
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getHash()
	{
		return hash;
	}

	public void setHash(String hash)
	{
		this.hash = hash;
	}

	public String getNombre()
	{
		return nombre;
	}
	
	public String getNombreCorto()
	{
		// Names shorter than 8 characters are returned whole, and longer ones are cut to 7:
		// 'abcdefghij' gives 'abcdefg'.
		return LGUtils.esVacio(nombre) ? "" : (nombre.length() < 8) ? nombre : nombre.substring(0, 7);
	}


	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public String getMail()
	{
		return mail;
	}

	public void setMail(String mail)
	{
		this.mail = mail;
	}

	public String getImagen()
	{
		return imagen;
	}

	public void setImagen(String imagen)
	{
		this.imagen = imagen;
	}

	public Integer getPalabrasEncontradas()
	{
		return palabrasEncontradas;
	}

	public void setPalabrasEncontradas(Integer palabrasEncontradas)
	{
		this.palabrasEncontradas = palabrasEncontradas;
	}

	@Override
	public int compareTo(UsuarioMp o)
	{
		// The operands are swapped to give descending order; a count set to null throws when
		// unboxed.
		return o.getPalabrasEncontradas().compareTo(this.getPalabrasEncontradas());
	}

	public void agregarPalabraEncontrada()
	{
		this.palabrasEncontradas++;
	}

	public boolean isConectado()
	{
		return conectado;
	}

	public void setConectado(boolean conectado)
	{
		this.conectado = conectado;
	}

	public Long getTiempo()
	{
		return tiempo;
	}

	public void setTiempo(Long tiempo)
	{
		this.tiempo = tiempo;
	}
}
