/*
 * Single-method callback; implementers supply what onGameOver does.
 */
package com.vellatro.gunsandwar.domain;

public interface GameOverListener {
	public void onGameOver();
}
