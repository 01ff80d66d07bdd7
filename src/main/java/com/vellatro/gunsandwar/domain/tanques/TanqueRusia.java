/*
 * Builds the violet player tank from two driving frames, a damaged frame, a violet soldier and
 * interface icon, and the blue birth frames it shares with TanqueMexico. The constructor sets
 * three lives, high speed and its starting energy, and enables the tank. Like TanqueMexico, it
 * leaves placement to setInitialParameters, which restores speed, energy and position, enters
 * NACIENDO and clears the amphibious flag. getTipo reports RUSIA.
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

public class TanqueRusia extends TanqueBueno {

    /**
     * There is no explicit super() call, but Java still runs the TanqueBueno no-argument
     * constructor first, so the fields set below overwrite whatever it sets.
     */
    public TanqueRusia() {

        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

        lives = 3;
        energiaInicial = Constantes.ENERGIA_RUSIA;//TODO, revisar energias de cada tanque
        setVelocidad(Constantes.velTankHigh);
        // Energy is taken from energiaInicial, which was assigned just above, so the tank starts
        // full.
        energia = getEnergiaInicial();

        // Only two driving frames are used here, where the other player tanks use three.
        sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.tRusiaA), new TextureRegion(atlas.tRusiaB));
        setEnabled(true);
        sp_miniTank = new TextureRegion(atlas.interfaceTankVioleta);
        setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.tHerido)));

        // The birth frames come from the blue (Azul) set rather than a violet one.
        Array<TextureRegion> sp_nacimientoList = new Array<>();
        sp_nacimientoList.add(new TextureRegion(atlas.nacer0Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer1Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer2Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer3Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer4Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer5Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer6Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer7Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer8Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer9Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer10Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer11Azul));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer12Azul));

        sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);

        soldadoTop = new MyAnimation(0.085f, atlas.soldadoVioletaTop);

        TextureRegion imgSold = new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.soldadoVioleta);
        setSoldado(new Soldado("Dimitri Pansov", "RUSIA", imgSold));
    }

    @Override
    public void setInitialParameters() {

        // High speed is reapplied on every reset, matching the value the constructor sets.
        setVelocidad(Constantes.velTankHigh);
        resetPositions();
        energia = getEnergiaInicial();
        setEstado(EstadoTanque.NACIENDO);
        anfibio = false;
    }

    /**
     * Each reset places the tank at x = 48, y = 0, one 48-unit step from the x = 0 column.
     */
    @Override
    public void resetPositions() {
        // Start column x = 48, between Mexico at 0 and Brasil at 144.
        setPosition(48, 0);
    }

    @Override
    public TanqueBuenoTipo getTipo() {
        return TanqueBuenoTipo.RUSIA;
    }
}
