/*
 * Defines the T6 enemy tank, worth 200 with a single HACHA; apart from its te6 sprites, ENERGIA_T6
 * and reported type, it is built the same way as T5.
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

public class TanqueEnemigoT6 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT6() {
    // Needs GunsAndWarGame's instance and resources already set, since the atlas is dereferenced
    // at once.
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T6;
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te6));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te6Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    // this is passed while still under construction, so sp_explosion is not yet assigned when the
    // weapon is created.
    agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
    Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
    sp_explosionList.addAll(atlas.explosionAnim);
    sp_explosionList.addAll(atlas.dosCienPuntosAnim);
    sp_explosion = new MyAnimation(0.085f, sp_explosionList);
  }
  
  /**
   * Returns the boxed 200 set at declaration; no code here changes it.
   */
  @Override
  public Integer getValor() {
    return valor;
  }
  
  @Override
  public TanqueEnemigoTipo getTipo() {
    return TanqueEnemigoTipo.T6;
  }
  
}
