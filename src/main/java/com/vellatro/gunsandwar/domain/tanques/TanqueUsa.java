/*
 * Builds the green player tank. The constructor loads its three driving frames, damaged frame,
 * birth frames, soldier and interface icon, sets three lives, medium speed and its starting
 * energy, and enables it. Placement comes only from setInitialParameters, which moves the tank to
 * x = 576, refills energy, sets NACIENDO and clears the amphibious flag. That method leaves speed
 * unchanged. getTipo reports USA.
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

public class TanqueUsa extends TanqueBueno{

    public TanqueUsa(){
        super();
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;

        lives = 3;
        energiaInicial = Constantes.ENERGIA_USA;//TODO, revisar energias de cada tanque
        setVelocidad(Constantes.velTankMedium);
        // Energy is set after energiaInicial so the tank starts at full energy.
        energia = getEnergiaInicial();

        // Three green driving frames are played at 0.085 per frame.
        sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.greenTankA1), new TextureRegion(atlas.greenTankA2), new TextureRegion(atlas.greenTankA3));
        setEnabled(true);
        sp_miniTank = new TextureRegion(atlas.interfaceTankVerde);
        setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.greenTankHerido)));

        // Thirteen green birth frames, numbered 0 to 12, are added in the order they are passed to
        // MyAnimation.
        Array<TextureRegion> sp_nacimientoList = new Array<>();
        sp_nacimientoList.add(new TextureRegion(atlas.nacer0Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer1Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer2Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer3Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer4Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer5Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer6Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer7Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer8Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer9Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer10Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer11Verde));
        sp_nacimientoList.add(new TextureRegion(atlas.nacer12Verde));
        sp_nacimiento = new MyAnimation(0.085f, sp_nacimientoList);

        soldadoTop = new MyAnimation(0.085f, atlas.soldadoVerdeTop);

        TextureRegion imgSold = new TextureRegion(GunsAndWarGame.getInstance().resources.atlas.soldadoVerde);
        setSoldado(new Soldado("Mike Connors", "USA", imgSold));
    }

    @Override
    public void setInitialParameters() {

        // As in TanqueSpain, speed is not reapplied here, so a reset keeps the current speed.
        resetPositions();
        energia = getEnergiaInicial();
        setEstado(EstadoTanque.NACIENDO);
        anfibio =false;
    }

    /**
     * Each reset places the tank at x = 576, y = 0, which is 12 × 48 and the rightmost of the
     * player start columns here (0, 48, 192, 384, 576).
     */
    @Override
    public void resetPositions() {
        setPosition(576, 0);
    }


    @Override
    public TanqueBuenoTipo getTipo(){
        return TanqueBuenoTipo.USA;
    }
}
