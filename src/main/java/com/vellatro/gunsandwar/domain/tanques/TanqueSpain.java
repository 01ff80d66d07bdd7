/*
 * Builds the red player tank. The constructor loads its three driving frames, damaged frame, birth
 * frames, soldier and interface icon, and sets three lives, medium speed and its starting energy.
 * It neither calls setEnabled nor setInitialParameters. setInitialParameters moves the tank to x =
 * 384, refills energy, sets NACIENDO and clears the amphibious flag. It does not touch speed, so
 * the tank keeps whatever speed it had before the reset. getTipo reports SPAIN.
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

public class TanqueSpain extends TanqueBueno{

    public TanqueSpain(){
        super();
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

        lives = 3;
        energiaInicial = Constantes.ENERGIA_SPAIN;//TODO, revisar energias de cada tanque
        setVelocidad(Constantes.velTankMedium);
        // Energy copies energiaInicial only after it is assigned on the line above.
        energia = getEnergiaInicial();

        // Three red driving frames are used, all at the 0.085 frame time shared by every animation
        // here.
        sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.redTankA1), new TextureRegion(atlas.redTankA2), new TextureRegion(atlas.redTankA3));
        sp_miniTank = new TextureRegion(atlas.interfaceTankRojo);
        setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.redTankHerido)));

        // Thirteen red birth frames, numbered 0 to 12, are added in order.
        Array<TextureRegion> sp_nacimientoList = new Array<>();
        sp_nacimientoList.add(new TextureRegion(atlas.nacer0Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer1Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer2Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer3Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer4Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer5Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer6Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer7Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer8Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer9Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer10Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer11Rojo));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer12Rojo));
        sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);

        soldadoTop = new MyAnimation(0.085f, atlas.soldadoRojoTop);

        TextureRegion imgSold = new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.soldadoRojo);
        setSoldado(new Soldado("Pepe Garcia", "SPAIN", imgSold));
    }

    @Override
    public void setInitialParameters() {

        // Position, energy, state and the amphibious flag are reset here; speed is not reset,
        // unlike in the Mexico, Russia and Germany tanks.
        resetPositions();
        energia = getEnergiaInicial();
        setEstado(EstadoTanque.NACIENDO);
        anfibio =false;
    }

    /**
     * Each reset places the tank at x = 384, y = 0, which is 8 × 48 on the shared 48-unit column
     * spacing.
     */
    @Override
    public void resetPositions() {
        // Start column x = 384.
        setPosition(384, 0);
    }

    @Override
    public TanqueBuenoTipo getTipo(){
            return TanqueBuenoTipo.SPAIN;
    }
}
