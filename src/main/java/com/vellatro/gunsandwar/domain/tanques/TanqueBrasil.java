/*
 * Builds the Brasil player tank with three lives, its own starting energy from Constantes, high
 * speed, a two-frame driving animation, a wounded animation, a spawn animation and a Soldado with
 * the white character art. All of this is built once in the constructor. setInitialParameters
 * later brings the tank back to its start state, and resetPositions gives its fixed spawn point.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueBrasil extends TanqueBueno {

	public TanqueBrasil() {

		Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

		lives = 3;
		energiaInicial = Constantes.ENERGIA_BRASIL;
		setVelocidad(Constantes.velTankHigh);
		// Setting energia from getEnergiaInicial makes the energy ratio in drawBarraEnergia start
		// at 1, which is the green band.
		energia = getEnergiaInicial();

		sp_tank = new MyAnimation(0.085f,
				new TextureRegion(atlas.tBrasilA), new TextureRegion(
						atlas.tBrasilB));
		setEnabled(true);
		sp_miniTank = new TextureRegion(atlas.interfaceTankBlanco);

		setSpTanqueHerido(new MyAnimation(0.085f,
				new TextureRegion(atlas.tHerido)));

		// The spawn animation holds the same thirteen blue frames, nacer0Azul to nacer12Azul, as
		// TanqueArgentina and TanqueColombia.
		Array<TextureRegion> sp_nacimientoList = new Array<TextureRegion>();
		sp_nacimientoList
				.add(new TextureRegion(atlas.nacer0Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer1Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer2Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer3Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer4Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer5Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer6Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer7Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer8Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer9Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer10Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer11Azul));
		sp_nacimientoList.add(new TextureRegion(
				atlas.nacer12Azul));
		sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);


		soldadoTop= new MyAnimation(0.085f, atlas.soldadoBlancoTop);

		TextureRegion imgPersonaje = new TextureRegion(
				GunsAndWarGame.getInstance().resources.atlas.soldadoBlanco);
		this.setSoldado(new Soldado("Marco Lima", "BRASIL", imgPersonaje));
	}

	/**
	 * Used to start or restart the tank: high speed, spawn position, full energy, the NACIENDO
	 * state and anfibio off. lives keeps whatever value it already has.
	 */
	@Override
	public void setInitialParameters() {
		setVelocidad(Constantes.velTankHigh);
		resetPositions();
		energia = getEnergiaInicial();
		setEstado(EstadoTanque.NACIENDO);
		anfibio = false;
	}

	/**
	 * The spawn point is x 144 at y 0, left of Argentina's 432 and Colombia's 528.
	 */
	@Override
	public void resetPositions() {
		this.setPosition(144, 0);
	}

	@Override
	public TanqueBuenoTipo getTipo() {
		return TanqueBuenoTipo.BRASIL;
	}

}
