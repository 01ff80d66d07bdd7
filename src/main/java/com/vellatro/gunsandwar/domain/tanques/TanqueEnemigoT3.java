/*
 * Defines the T3 enemy tank, worth 200 with a single BAZOOKA; it differs from T2 only in its te3
 * sprites, ENERGIA_T3 and the type it reports.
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

public class TanqueEnemigoT3 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  /**
   * Reads the atlas from the GunsAndWarGame singleton; if the game or its resources are not yet
   * initialised, this dereference throws.
   */
  public TanqueEnemigoT3() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T3;
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    energia = 3;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te3));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te3Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    // The tank hands itself to the factory mid-construction, so sp_explosion is still unassigned
    // while the weapon is built.
    agregarArma(aFactory.getArma(ArmaTipo.BAZOOKA, this));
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
    return TanqueEnemigoTipo.T3;
  }
  
}
