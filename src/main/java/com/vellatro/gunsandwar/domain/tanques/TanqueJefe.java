/*
 * Builds the boss enemy tank, scaled by the game's current stage, which is read once at
 * construction. Its starting energy grows by one multiple of ENERGIA_JEFE for each full block of
 * ten stages. Its body and damaged sprites cycle through six looks, one per ten-stage block. It
 * moves at medium speed, has a combined explosion-and-points animation, and carries four weapons
 * built by ArmaFactory. getTipo reports JEFE.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.ArmaFactory;
import com.vellatro.gunsandwar.domain.ArmaTipo;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueJefe extends TanqueEnemigo {


    public TanqueJefe() {
        super();
        valor = 1000;
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;


        // la energia crece cada 10 niveles
        energiaInicial = Constantes.ENERGIA_JEFE * ((GunsAndWarGame.getInstance().currentStage / 10) + 1);
         // Energy starts equal to the scaled initial value. For example, stage 25 gives 25 / 10 =
         // 2 by integer division, so the tank gets three times ENERGIA_JEFE; stages 0 to 9 give
         // ENERGIA_JEFE once.
         energia = energiaInicial;

        // The Soldado receives the atlas region directly, without the TextureRegion copy that the
        // player tanks make.
        setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
        setVelocidad(Constantes.velTankMedium);


        // This uses the same ten-stage block number as the energy, taken modulo 6, so the looks
        // repeat every 60 stages. Stage 25 uses case 2 (te12), and stage 65 wraps back to case 0
        // (te10). Each case sets both the normal and the damaged sprite, so the two always match.
        switch( (GunsAndWarGame.getInstance().currentStage/10) % 6 ){
            case 0:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te10));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te10Herido)));
                break;
            case 1:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te11));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te11Herido)));
                break;
            case 2:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te12));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te12Herido)));
                break;
            case 3:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te13));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te13Herido)));
                break;
            case 4:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te14));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te14Herido)));
                break;
            case 5:
                sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te15));
                setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te15Herido)));
                break;
        }

        // The explosion frames come first and the points frames are appended after them, so one
        // animation plays both in sequence at the same 0.085 frame time.
        Array<TextureRegion> sp_explosionList = new Array<>();
        sp_explosionList.addAll(atlas.explosionAnim);
        sp_explosionList.addAll(atlas.milPuntosAnim);
        sp_explosion = new MyAnimation(0.085f, sp_explosionList);


        // Each weapon is built with this tank as its owner and added in the order FUEGO, BAZOOKA,
        // HACHA, MISIL.
        ArmaFactory aFactory = new ArmaFactory();
        this.agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
        this.agregarArma(aFactory.getArma(ArmaTipo.BAZOOKA, this));
        this.agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
        this.agregarArma(aFactory.getArma(ArmaTipo.MISIL, this));



    }

    @Override
    public TanqueEnemigoTipo getTipo() {
        return TanqueEnemigoTipo.JEFE;
    }
}
