/*
 * Builds the blue player tank. The constructor loads its driving, damaged, birth and soldier
 * graphics, gives it three lives, high speed and its own starting energy, and enables it. It does
 * not call setInitialParameters, so placement and the NACIENDO state come only when a caller runs
 * that method. setInitialParameters restores high speed, moves the tank to x = 0 through
 * resetPositions, refills energy, sets NACIENDO and clears the amphibious flag. getTipo tags it as
 * MEXICO.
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

/**
 * Player tank that starts at x = 0, has the highest speed (3), and has 35 energy.
 */
public class TanqueMexico extends TanqueBueno{


    public TanqueMexico(){
        super();
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

        // Fields are written directly here, while TanqueGermany goes through setLives and
        // setEnergia.
        lives = 3;
        energiaInicial = Constantes.ENERGIA_MEXICO;//TODO, revisar energias de cada tanque
        setVelocidad(Constantes.velTankHigh);
        // This must come after energiaInicial is assigned, or energy would copy the value the
        // superclass left.
        energia = getEnergiaInicial();

        // Three blue driving frames are played at 0.085 per frame.
        sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.blueTankA1), new TextureRegion(atlas.blueTankA2), new TextureRegion(atlas.blueTankA3));
        setEnabled(true);
        sp_miniTank = new TextureRegion(atlas.interfaceTankAzul);
        setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.blueTankHerido)));

        // Thirteen blue birth frames, numbered 0 to 12, are added in order; TanqueRusia reuses
        // these same regions.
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

        soldadoTop = new MyAnimation(0.085f, atlas.soldadoAzulTop);

        TextureRegion imgSold = new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.soldadoAzul);
        setSoldado(new Soldado("Nacho Benitez", "MEXICO", imgSold));

    }


    @Override
    public void setInitialParameters() {

        // Speed is restored along with energy, so a speed change made during play does not survive
        // a reset.
        setVelocidad(Constantes.velTankHigh);
        resetPositions();
        energia = getEnergiaInicial();
        // Each reset puts the tank back in the NACIENDO state after it has been moved and
        // refilled.
        setEstado(EstadoTanque.NACIENDO);
        anfibio =false;

    }

    @Override
    public void resetPositions() {
        // Leftmost start column.
        setPosition(0, 0);
    }


    @Override
    public TanqueBuenoTipo getTipo(){
        return TanqueBuenoTipo.MEXICO;
    }
}
