/*
 * Builds the yellow player tank. The constructor loads its driving, damaged, birth and soldier
 * graphics from the shared atlas, then sets three lives, low speed and its own starting energy. It
 * ends by calling setInitialParameters, so the tank is placed and refilled as soon as it exists.
 * setInitialParameters restores speed, position (through resetPositions) and energy, and clears
 * the amphibious flag, but it does not change the tank's state. getTipo tags the instance as
 * GERMANY.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

/**
 * Player tank that always respawns at x = 192 on the bottom row.
 */
public class TanqueGermany extends TanqueBueno{

    public TanqueGermany(){
        super();
        // The atlas is read through the game singleton, so the game's resources must be loaded
        // before this constructor runs.
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;



        setLives(3);
        energiaInicial = Constantes.ENERGIA_GERMANY;//TODO, revisar energias de cada tanque
        setVelocidad(Constantes.velTankLow);
        // Energy is copied from energiaInicial only after that field is assigned above, so the
        // tank starts at full energy.
        setEnergia(getEnergiaInicial());

        // All animations here use the same 0.085 frame time; the driving animation cycles through
        // three yellow frames.
        sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.yellowTankA1), new TextureRegion(atlas.yellowTankA2), new TextureRegion(atlas.yellowTankA3));
        sp_miniTank  = new TextureRegion(atlas.interfaceTankAmarillo);
        setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.yellowTank_herido)));

        // Thirteen yellow birth frames, numbered 0 to 12, are added in the order they are handed
        // to MyAnimation.
        Array<TextureRegion> sp_nacimientoList = new Array<>();
        sp_nacimientoList.add(new TextureRegion(atlas.nacer0Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer1Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer2Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer3Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer4Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer5Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer6Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer7Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer8Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer9Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer10Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer11Amarillo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer12Amarillo));
        sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);

        soldadoTop = new MyAnimation(0.085f, atlas.soldadoAmarilloTop);

        TextureRegion imgSold = new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.soldadoAmarillo);
        setSoldado(new Soldado("Dominic Zenz", "GERMANY", imgSold));

        // Called last so that position and energy are reset once every field above is in place.
        setInitialParameters();
    }

    @Override
    public void setInitialParameters() {

        setVelocidad(Constantes.velTankLow);
        resetPositions();
        setEnergia(getEnergiaInicial());
        anfibio =false;
    }

    @Override
    public void resetPositions() {
        // Each reset puts the tank back at x = 192, y = 0, which is 4 × 48 on the same 48-unit
        // spacing as the other player start columns.
        setPosition(192, 0);
    }

    @Override
    public TanqueBuenoTipo getTipo(){
        return TanqueBuenoTipo.GERMANY;
    }
}
