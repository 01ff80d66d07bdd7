/*
 * Defines the T2 enemy tank, worth 200 and armed only with a BAZOOKA; its constructor reads every
 * sprite from the singleton game's atlas, so resources must be loaded before one is created.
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

public class TanqueEnemigoT2 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT2() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T2;
    
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    // energia is set to the literal 3 independently of energiaInicial, which comes from
    // Constantes.ENERGIA_T2.
    energia = 3;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te2));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te2Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    agregarArma(aFactory.getArma(ArmaTipo.BAZOOKA, this));
    // The explosion sequence holds the explosionAnim frames first, then the dosCienPuntosAnim
    // frames, all under the same 0.085f value.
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
    return TanqueEnemigoTipo.T2;
  }
  
}
