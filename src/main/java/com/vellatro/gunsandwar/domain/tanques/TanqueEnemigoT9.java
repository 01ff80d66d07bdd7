/*
 * Defines the T9 enemy tank, worth 200 with one HACHA; apart from its te9 sprites, ENERGIA_T9 and
 * reported type, it matches T5, T6 and T7.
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

public class TanqueEnemigoT9 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT9() {
    // Throws if GunsAndWarGame's instance or resources are not yet set, since the atlas is
    // dereferenced immediately.
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T9;
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te9));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te9Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    // The factory receives the tank mid-construction, so sp_explosion is still unassigned when the
    // weapon is made.
    agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
    Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
    sp_explosionList.addAll(atlas.explosionAnim);
    sp_explosionList.addAll(atlas.dosCienPuntosAnim);
    sp_explosion = new MyAnimation(0.085f, sp_explosionList);
  }
  
  /**
   * Returns the boxed 200 from the field initialiser.
   */
  @Override
  public Integer getValor() {
    return valor;
  }
  
  @Override
  public TanqueEnemigoTipo getTipo() {
    return TanqueEnemigoTipo.T9;
  }
}
