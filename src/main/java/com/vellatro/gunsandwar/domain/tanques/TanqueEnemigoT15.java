/*
 * Builds the amphibious T15 enemy tank. The constructor takes textures from the game's shared
 * atlas, sets starting stats, arms the tank with HACHA, FUEGO and BAZOOKA from the factory, and
 * assembles its hit and explosion animations; getValor and getTipo report fixed values.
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
 * Enemy tank of type T15. It is worth 250, adds three weapons to its MISIL, and is amphibious.
 */
public class TanqueEnemigoT15 extends TanqueEnemigo {
  
  /**
   * Fixed at 250 with no setter in this class, so getValor never returns null.
   */
  private Integer valor = 250;

  public TanqueEnemigoT15() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_T15;
    
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    
    setVelocidad(Constantes.velTankMedium);
    energia = 4;
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.te15));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.te15Herido)));
    ArmaFactory aFactory = new ArmaFactory();
    
    // The tank passes itself to the factory before the constructor finishes, so sp_explosion and
    // the amphibious flag are not yet set when each weapon is made.
    agregarArma(aFactory.getArma(ArmaTipo.HACHA, this));
    agregarArma(aFactory.getArma(ArmaTipo.FUEGO, this));
    agregarArma(aFactory.getArma(ArmaTipo.BAZOOKA, this));
    
    Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
    // Explosion frames come first, followed by the points frames, in one sequence.
    sp_explosionList.addAll(atlas.explosionAnim);
    sp_explosionList.addAll(atlas.dosCienPuntosAnim);
    sp_explosion = new MyAnimation(0.085f, sp_explosionList);
    
    setAnfibio(true);
  }
  
  @Override
  public Integer getValor() {
    return valor;
  }
  
  @Override
  public TanqueEnemigoTipo getTipo() {
    return TanqueEnemigoTipo.T15;
  }
  
}
