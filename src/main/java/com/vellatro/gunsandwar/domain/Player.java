/*
 * Pairs a tank with a CPU flag and a score. Both the constructor and setTanque link the tank back
 * to this player through setPlayerContenedor, so the tank can reach its owner whichever way it was
 * assigned.
 */
package com.vellatro.gunsandwar.domain;

import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueBuenoTipo;
import com.vellatro.gunsandwar.domain.tanques.TanqueFactory;

public class Player {
	private TanqueBueno tanque;
	private boolean cpu;
	/**
	 * Starts at 0 rather than null, so the score can be read before any points are set.
	 */
	private Integer puntos = 0;

	public Player(TanqueBuenoTipo tipo) {
		super();
		this.tanque = new TanqueFactory().getTanque(tipo);
		tanque.setPlayerContenedor(this);
	}

	public TanqueBueno getTanque() {
		return tanque;
	}

	public void setTanque(TanqueBueno tanque) {
		this.tanque = tanque;
		tanque.setPlayerContenedor(this);
	}

	public boolean isCpu() {
		return cpu;
	}

	public void setCpu(boolean cpu) {
		this.cpu = cpu;
	}

	public Integer getPuntos() {
		return puntos;
	}

	public void setPuntos(Integer puntos) {
		this.puntos = puntos;
	}
}
