/*
 * Builds the T4 enemy tank: textures come from the shared atlas, starting energy from
 * Constantes.ENERGIA_T4, and getTipo and getValor return fixed answers.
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
 * Enemy tank of type T4, worth 200, armed with a MISIL.
 */
public class TanqueEnemigoT4 extends TanqueEnemigo {
  
  private Integer valor = 200;
  
  public TanqueEnemigoT4() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T4;
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    setVelocidad(Constantes.velTankMedium);
    // Starts at 4 here, a separate value from energiaInicial set above.
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te4));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te4Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    // MISIL is the only weapon this tank gets; the factory receives the tank itself before the
    // constructor has finished.
    agregarArma(aFactory.getArma(ArmaTipo.MISIL, this));
    // Explosion frames are followed by dosCienPuntosAnim frames in one combined sequence.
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
    return TanqueEnemigoTipo.T4;
  }
  
}
