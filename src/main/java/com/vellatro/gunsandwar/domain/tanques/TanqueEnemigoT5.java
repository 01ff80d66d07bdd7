/*
 * Defines the T5 enemy tank, worth 200 and armed with one HACHA; the constructor draws every
 * texture from the singleton game's atlas and sets soldier, speed and energy before adding the
 * weapon.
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

public class TanqueEnemigoT5 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT5() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T5;
    // Same soldier as the other enemy tank classes here: CYBORG, URANO and the soldadoBlanco
    // sprite.
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    // energia is a literal 4, set apart from energiaInicial, which comes from
    // Constantes.ENERGIA_T5.
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te5));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te5Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
    // The combined list puts explosionAnim frames before dosCienPuntosAnim frames.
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
    return TanqueEnemigoTipo.T5;
  }
  
}
