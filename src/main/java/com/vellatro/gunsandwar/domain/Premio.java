/*
 * Base for pickups: a 48x48 object that shows its own animation while NORMAL and a points
 * animation while EXPLOTANDO. Collision uses double dispatch: colisiona calls colisiona2 on the
 * other object with this, and only the tank overloads here act, passing the pair to the current
 * GameplayScreen. act advances the animation for the current state, and once the explosion has run
 * out it returns to NORMAL and disables the pickup.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

public abstract class Premio extends GameObject {
    public enum EstadoPremio {
        EXPLOTANDO, NORMAL
    }

    private EstadoPremio estado;
    /**
     * Left null here; each subclass must assign it in its constructor, because act and dibujar use
     * it.
     */
    public MyAnimation sp_premio;
    public MyAnimation sp_explosion;
    protected int puntos;

    public Premio() {
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
        // Starts disabled, so the pickup neither acts nor draws until something enables it.
        setEnabled(false);
        sp_explosion = new MyAnimation(0.085f, atlas.quinientosPuntosAnim);
        setSize(48f, 48f);
        setEnabled(false);
        setEstado(EstadoPremio.NORMAL);
    }

    public void setPuntos(Integer puntos) {
        this.puntos = puntos;
    }

    public Integer getPuntos() {
        return puntos;
    }

    public EstadoPremio getEstado() {
        return estado;
    }

    public void setEstado(EstadoPremio estado) {
        this.estado = estado;
    }

    public void colisiona(Colisionable otro) {
        otro.colisiona2(this);
    }

    public void colisiona2(Proyectil pe) {

    }

    /**
     * The cast assumes the current screen is a GameplayScreen; contact while EXPLOTANDO is
     * ignored.
     */
    public void colisiona2(TanqueBueno t) {
        if (estado.equals(EstadoPremio.NORMAL)) {
            GameplayScreen screen = (GameplayScreen) GunsAndWarGame
                    .getInstance().getCurrentScreen();
            screen.onColision(t, this);
        }
    }

    public void colisiona2(TanqueEnemigo t) {
        if (estado.equals(EstadoPremio.NORMAL)) {
            GameplayScreen screen = (GameplayScreen) GunsAndWarGame
                    .getInstance().getCurrentScreen();
            screen.onColision(t, this);
        }
    }

    public void colisiona2(Trofeo b) {

    }

    public void colisiona2(Premio b) {

    }

    public void colisiona2(Ametralladora a) {

    }

    public TipoGameObject getTipoObjeto() {
        return TipoGameObject.PREMIO;
    }

    public void act(float delta) {
        if (this.isEnabled()) {
            if (getEstado().equals(EstadoPremio.NORMAL)) {
                sp_premio.act(delta);
            } else {
                sp_explosion.act(delta);
                // isAnimationFinished compares elapsed time with the total frame time, so this
                // ends the explosion even though MyAnimation loops.
                if (sp_explosion.isAnimationFinished(sp_explosion.getStateTime())) {
                    this.setEstado(EstadoPremio.NORMAL);
                    this.setEnabled(false);
                }
            }
        }
    }

    public void dibujar(SpriteBatch batch, float delta) {
        if (this.isEnabled()) {
            switch (estado) {
            case EXPLOTANDO:
                batch.draw(sp_explosion.getKeyFrame(), this.getX(), this.getY());
                break;
            case NORMAL:
                batch.draw(sp_premio.getKeyFrame(), this.getX(), this.getY());
                break;
            }
        }
    }

    public abstract PremioTipo getTipoPremio();
}
