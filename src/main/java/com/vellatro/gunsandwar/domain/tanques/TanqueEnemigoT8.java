/*
 * Defines the T8 enemy tank, worth 200; the constructor reads sprites from the singleton game's
 * atlas, sets stats, arms it with a single factory weapon and builds its explosion sequence.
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

/**
 * Enemy tank of type T8, worth 200. Among the single-weapon enemies, only it and T1 are armed with
 * FUEGO.
 */
public class TanqueEnemigoT8 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT8() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T8;
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    // Set to the literal 4, independent of energiaInicial, which comes from Constantes.ENERGIA_T8.
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te8));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te8Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    
    // The tank passes itself to the factory before construction ends, so sp_explosion is still
    // unset while the FUEGO weapon is built.
    agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
    // explosionAnim frames are placed before dosCienPuntosAnim frames.
    Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
    sp_explosionList.addAll(atlas.explosionAnim);
    sp_explosionList.addAll(atlas.dosCienPuntosAnim);
    sp_explosion = new MyAnimation(0.085f, sp_explosionList);
  }
  
  @Override
  public Integer getValor() {
    return valor;
  }
  
  @Override
  public TanqueEnemigoTipo getTipo() {
    return TanqueEnemigoTipo.T8;
  }
  
}
