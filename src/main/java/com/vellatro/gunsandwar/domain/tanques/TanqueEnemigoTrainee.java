/*
 * Builds the TRAINEE enemy tank, worth 100, amphibious and given no weapons at all; its sprites
 * and its explosion-with-points animation come from the shared atlas.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.Soldado;

public class TanqueEnemigoTrainee extends TanqueEnemigo {
  /**
   * Set to 100 and never reassigned in this class.
   */
  private Integer valor = 100;
  
  public TanqueEnemigoTrainee() {
    Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
    energiaInicial = Constantes.ENERGIA_TRAINEE;
    
    setSoldado(new Soldado("CYBORG", "URANO", atlas.soldadoBlanco));
    
    setVelocidad(Constantes.velTankMedium);
    energia = 3;
    // Both frames are the same veryEasyTank region, so the normal sprite shows no visible change
    // between frames.
    sp_tank = new MyAnimation(0.085f, new TextureRegion(atlas.veryEasyTank), new TextureRegion(atlas.veryEasyTank));
    setSpTanqueHerido(new MyAnimation(0.085f, new TextureRegion(atlas.veryEasyTankHerido)));
    
    Array<TextureRegion> sp_explosionList = new Array<TextureRegion>();
    sp_explosionList.addAll(atlas.explosionAnim);
    // cienPuntosAnim is used here, while the other enemy tanks append dosCienPuntosAnim.
    sp_explosionList.addAll(atlas.cienPuntosAnim);
    sp_explosion = new MyAnimation(0.085f, sp_explosionList);
    
    setAnfibio(true);
  }
  
  @Override
  public Integer getValor() {
    return valor;
  }
  
  @Override
  public TanqueEnemigoTipo getTipo() {
    return TanqueEnemigoTipo.TRAINEE;
  }
}
