/*
 * Abstract base for the player and enemy tanks, built around a per-frame state machine with five
 * states: spawning, shielded grace, normal, frozen and exploding. act advances that machine, and
 * dibujar draws the sprite for the same state; both also step every projectile of every weapon.
 * Movement is requested by setting estaMoviendose. Each act call consumes that request through
 * avanzar or, on ice, through patinar, and validarPosicion keeps the tank inside a 624 by 624
 * pixel area. colisionaConBloque recomputes the ice and mud flags that act and avanzar read.
 * Weapons sit in a list with one flagged as selected, and disparar reuses the first idle
 * projectile of that weapon.
 */
package com.vellatro.gunsandwar.domain.tanques;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Atlas;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.domain.Arma;
import com.vellatro.gunsandwar.domain.ArmaFactory;
import com.vellatro.gunsandwar.domain.ArmaTipo;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.GameObject;
import com.vellatro.gunsandwar.domain.MyAnimation;
import com.vellatro.gunsandwar.domain.MyStage;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Sentido;
import com.vellatro.gunsandwar.domain.Soldado;
import com.vellatro.gunsandwar.domain.TipoGameObject;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * La clase representa un objeto de tipo Tanque
 *
 */
public abstract class Tanque extends GameObject {

    /**
     * Animations for the hurt flash, the normal body, the spawn effect and the explosion. The
     * constructor here does not create them, so they must be assigned before act or dibujar
     * reaches the matching state.
     */
    protected MyAnimation spTanqueHerido, sp_tank, sp_nacimiento, sp_explosion;
    private MyAnimation sp_escudoFuerte;
    /*
     * Sprite del escudo normal
     */
    private MyAnimation sp_escudoFragil;
    /*
     * Sprite del escudo fragil
     */
    private Soldado soldado;
    /*
     * Soldado del top, si es que tiene misiles
     */
    protected float energiaInicial, energia;
    /*
     * Capacidad de energia del tanque
     */
    protected boolean anfibio;
    /*
     * Determina si el tanque puede nadar
     */
    private boolean detenido, estaMoviendose;
    /*
     * si fue detenido por la clase MAP
     */
    protected float velocidad;
    /*
     * velocidad del tanque
     */
    protected float rotation = 0;
    /**
     * Incremented by disparar once for each projectile actually launched.
     */
    private Integer shotsFired = 0;
    /** disparos efectuados*/
    private Integer disparosAcertados = 0;
    /**
     * Time in milliseconds of the last accepted fire request. disparar rejects new shots until
     * Constantes.KEY_DELAY milliseconds have passed since it.
     */
    private long lastKeyTime = 0;

    protected float tiempoDeGracia = 0;                // tiempo restante con escudo
    /**
     * Remaining skid steps per direction. avanzar adds one per call while on ice, capped at
     * Constantes.MAX_PATINADO, and patinar spends one per call.
     */
    private int inerciaNorte = 0, inerciaSur = 0, inerciaEste = 0, inerciaOeste = 0;
    /**
     * Set by girar when the tank turns on ice, and cleared by patinar when the counter it is
     * draining reaches zero. act only skids while this is true.
     */
    private boolean tieneInercia = false; //define si tiene inercia o no

    /**
     * morir subtracts one per death. At zero or below, the tank is neither born again nor drawn
     * while in NACIENDO.
     */
    protected int lives; //cuantas vidas tiene
    protected TextureRegion sp_miniTank;
    protected List<Arma> armas;//armas que tiene el tanque
    private TextureRegion barraEnergiaVerde, barraEnergiaAmarilla, barraEnergiaNaranja, barraEnergiaRoja, bordeBarraEnergia;
    private TextureRegion barraEnergiaVerde2, barraEnergiaAmarilla2, barraEnergiaNaranja2, barraEnergiaRoja2;
    /**
     * Index into armas of the current weapon, read by getArmaActual. seleccionarArma keeps it in
     * step with the weapons' selection flags.
     */
    private int armaActual;
    private EstadoTanque estado;                            //estado del tanque, normal, explotando, etc    
    /**
     * Seconds left in the INMOVIL state. act counts it down and returns to NORMAL once it goes
     * negative.
     */
    protected Float tiempoInmovil;
    protected MyAnimation soldadoTop;
    /**
     * Both flags are cleared and then set again by each colisionaConBloque call, based on the
     * tiles under the four corners.
     */
    protected boolean estaSobreHielo, estaSobreLodo;
    /**
     * Seconds of hurt sprite still to show. setHerido starts it and estaHerido counts it down.
     */
    private float tHerido; // tiempo herido

    /**
     * Reads the shared texture atlas through the game singleton, so the game's resources must
     * exist before any tank is built. The new tank is 48 by 48 and enabled, starts in GRACIA, and
     * holds a missile weapon; agregarArma also selects that missile, so armas is not empty when
     * the constructor returns.
     */
    public Tanque() {
        Atlas atlas = GunsAndWarGame.getInstance().resources.atlas;
        armas = new ArrayList<Arma>();
        resetInercias();
        barraEnergiaVerde = new TextureRegion(atlas.barraEnergiaVerde);
        barraEnergiaAmarilla = new TextureRegion(atlas.barraEnergiaAmarilla);
        barraEnergiaNaranja = new TextureRegion(atlas.barraEnergiaNaranja);
        barraEnergiaRoja = new TextureRegion(atlas.barraEnergiaRoja);
        bordeBarraEnergia = new TextureRegion(atlas.bordeBarraEnergia);
        barraEnergiaVerde2 = new TextureRegion(atlas.barraEnergiaVerde2);
        barraEnergiaAmarilla2 = new TextureRegion(atlas.barraEnergiaAmarilla2);
        barraEnergiaNaranja2 = new TextureRegion(atlas.barraEnergiaNaranja2);
        barraEnergiaRoja2 = new TextureRegion(atlas.barraEnergiaRoja2);
        armaActual = 0;
        tiempoInmovil = 0f;
        tHerido = 0f;

        // Both shields switch frames every 0.085 s, alternating escudo0 with escudo1 for the
        // strong shield and with escudo2 for the fragile one.
        Array<TextureRegion> keyframes = new Array<TextureRegion>();
        keyframes.add(new TextureRegion(atlas.escudo0));
        keyframes.add(new TextureRegion(atlas.escudo1));
        sp_escudoFuerte = new MyAnimation(0.085f, keyframes);

        setEnabled(true);
        setSize(48, 48);

        keyframes = new Array<TextureRegion>();
        keyframes.add(new TextureRegion(atlas.escudo0));
        keyframes.add(new TextureRegion(atlas.escudo2));
        sp_escudoFragil = new MyAnimation(0.085f, keyframes);
        
        // Also gives estado its first value. act and dibujar switch on estado, and switching on a
        // null enum would throw a NullPointerException.
        this.cubrirConCasco();

        // agrego armas al tanque
        ArmaFactory aFactory = new ArmaFactory();
        
        // le agrego el misil
        this.agregarArma(aFactory.getArma(ArmaTipo.MISIL, this));
    }

    /**
     * Zeroes all four skid counters; in this class only the constructor calls it.
     */
    private void resetInercias() {
        inerciaNorte = 0;
        inerciaEste = 0;
        inerciaSur = 0;
        inerciaOeste = 0;
    }

    /**
     * Returns false if the tank is not in NORMAL or GRACIA, if fewer than Constantes.KEY_DELAY ms
     * have passed since the last accepted request, or if every projectile of the selected weapon
     * is already in flight. The delay timer restarts as soon as the state and time checks pass,
     * even when no free projectile is then found.
     */
    public boolean disparar() {
        if ((this.getEstado().equals(EstadoTanque.NORMAL) || this.getEstado().equals(EstadoTanque.GRACIA))
                && !(System.currentTimeMillis() - lastKeyTime < Constantes.KEY_DELAY)) {
            //esto sirve para controlar cadencia
            lastKeyTime = System.currentTimeMillis();
            // Projectiles are pooled: the first disabled projectile of a selected weapon is
            // reused, and the method returns after launching exactly one.
            for (Arma arma : armas) {
                if (arma.isSeleccionada()) {
                    for (Proyectil proyectil : arma.getProyectiles()) {
                        if (!proyectil.isEnabled()) {
                            proyectil.setEnabled(true);
                            // Only the player tank plays firing sounds, and fire weapons get their
                            // own sound.
                            if (this.getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)) {
                                if (proyectil.getArmaContenedora().getTipo().equals(ArmaTipo.FUEGO)) {
                                    MusicHandler.reproducirSonido(MusicHandler.soundFuego);
                                } else {
                                    MusicHandler.reproducirSonido(MusicHandler.soundDisparo);
                                }
                            }
                            proyectil.setEstado(Proyectil.EstadoProyectil.NORMAL);
                            // The turn is passed as the facing's index in Sentido.values(), which
                            // equals its ordinal.
                            proyectil.girar(Arrays.asList(Sentido.values()).indexOf(this.getSentido()));
                            // Centres the projectile on the edge the tank faces. For example,
                            // facing NORTE with the tank at (100, 200), size 48 and a projectile 8
                            // pixels wide: x = 100 + 24 - 4 = 120 and y = 200 + 48 = 248.
                            switch (this.getSentido()) {
                                case NORTE:
                                    proyectil.setPosition(getX() + getWidth() / 2 - proyectil.getWidth() / 2, getY() + getHeight());
                                    break;
                                case ESTE:
                                    proyectil.setPosition(getX() + getWidth(), getY() + getHeight() / 2 - proyectil.getHeight() / 2);
                                    break;
                                case SUR:
                                    proyectil.setPosition(getX() + getWidth() / 2 - proyectil.getWidth() / 2, getY());
                                    break;
                                case OESTE:
                                    proyectil.setPosition(getX(), getY() + getHeight() / 2 - proyectil.getHeight() / 2);
                                    break;
                            }
                            this.shotsFired++;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * actualiza el estado del tanque y de sus proyectiles
     */
    public void act(float delta, MyStage stage) {
        // Advances the state by delta seconds. Afterwards it steps every projectile in every
        // state, so shots keep flying while the tank explodes or respawns.
        switch (estado) {
            case NACIENDO:
                // A tank with no lives left is not born again: it stays disabled and unseen.
                if (lives <= 0) break;
                // A state time of exactly zero marks the first frame of the spawn, so the stage
                // check and the sound run once per spawn. The resetStateTime call when the
                // animation ends re-arms this check.
                if (sp_nacimiento.getStateTime() == 0) {
                    stage.collideWith(sp_nacimiento.getKeyFrame(), true);
                    // Any tank that is not TANQUE_BUENO is cast to TanqueEnemigo to tell a boss
                    // from an ordinary enemy. Every other tank type must therefore be a
                    // TanqueEnemigo, or the cast throws a ClassCastException.
                    if (this.getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)) {
                        MusicHandler.reproducirSonido(MusicHandler.soundNacer);
                    } else if (((TanqueEnemigo) this).getTipo().equals(TanqueEnemigoTipo.JEFE)) {
                        MusicHandler.reproducirSonido(MusicHandler.soundNacimientoJefe);
                    } else {
                        MusicHandler.reproducirSonido(MusicHandler.soundNacerEnemigo);
                    }
                }
                sp_nacimiento.act(delta);
                // When the spawn animation ends, the tank gets its starting parameters, enters
                // GRACIA and is enabled again.
                if (sp_nacimiento.isAnimationFinished(sp_nacimiento.getStateTime())) {
                    this.setInitialParameters();
                    this.setEstado(EstadoTanque.GRACIA);
                    sp_nacimiento.resetStateTime();
                    this.setEnabled(true);
                }
                break;
            case NORMAL:
                // si se esta moviendo
                if (this.estaMoviendose || estaSobreHielo || estaSobreLodo) {
                    // Skidding takes priority over input. While on ice, with tieneInercia set and
                    // any counter above zero, patinar moves the tank and avanzar is skipped, so
                    // the body animation does not advance either.
                    if (estaSobreHielo && tieneInercia && (inerciaEste > 0 || inerciaOeste > 0 || inerciaSur > 0 || inerciaNorte > 0)) {
                        this.patinar();
                    } else if (this.estaMoviendose) {
                        this.avanzar();
                        sp_tank.act(delta);
                    }
                    // bloqueo movimiento
                    this.estaMoviendose = false;
                }
                break;
            case EXPLOTANDO:
                sp_explosion.act(delta);
                if (sp_explosion.isAnimationFinished(sp_explosion.getStateTime())) {
                    // With no lives left the tank is disabled; it still goes to NACIENDO, which
                    // takes it out of the enemy batch, but it is not born again.
                    if (lives > 0) {
                        this.setInitialParameters();
                    } else {
                        this.setEnabled(false);
                    }
                    // Rewinding the explosion makes the next death play it from the start.
                    sp_explosion.resetStateTime();
                    this.setEstado(EstadoTanque.NACIENDO);
                }
                break;
            case GRACIA:
                // Shield countdown: above Constantes.TIEMPO_GRACIA the strong shield animates, and
                // between that value and zero the fragile one does. At zero or below the time is
                // clamped to 0 and the tank goes NORMAL. In this state movement ignores ice
                // inertia, and the body animation advances even while the tank stands still.
                tiempoDeGracia -= delta;
                if (tiempoDeGracia > Constantes.TIEMPO_GRACIA) {
                    sp_escudoFuerte.act(delta);
                } else if (tiempoDeGracia > 0) {
                    sp_escudoFragil.act(delta);
                } else {
                    tiempoDeGracia = 0;
                    this.setEstado((EstadoTanque.NORMAL));
                }

                sp_tank.act(delta);
                if (this.estaMoviendose) {
                    this.avanzar();
                }
                this.estaMoviendose = false;
                break;
            case INMOVIL:
                // A frozen tank neither moves nor animates; only this timer runs.
                tiempoInmovil = tiempoInmovil - delta;
                if (tiempoInmovil < 0) {
                    tiempoInmovil = 0f;
                    this.setEstado(EstadoTanque.NORMAL);
                }
                break;
        }
        for (Arma arma : armas) {
            for (Proyectil proyectil : arma.getProyectiles()) {
                /*
                 * le paso al interfaz graficos lo que tiene que hacer el proyectil
                 */
                proyectil.act(delta);
            }
        }
    }

    /**
     * lives may reach zero or go below it, and act and dibujar then stop the tank from being born
     * again. Disabling the tank makes avanzar do nothing and makes colisionaConBloque return false
     * while it explodes.
     */
    public void morir() {
        lives--;
        this.setEnabled(false);
        this.setEstado(EstadoTanque.EXPLOTANDO);
    }

    /**
     * Draws the sprite for the current state, then every projectile. The body, hurt and soldier
     * sprites are rotated about the tank's centre by getRotation. The spawn, explosion and shield
     * sprites are drawn unrotated at the tank's lower-left corner.
     */
    public void dibujar(SpriteBatch batch, MyStage stage, OrthographicCamera camera) {
        switch (this.estado) {
            case NACIENDO:
                if (lives > 0) batch.draw(sp_nacimiento.getKeyFrame(), this.getX(), this.getY());
                break;
            case NORMAL:
            case INMOVIL:
                // estaHerido also counts the hurt timer down by the frame delta, so the flash
                // lasts as long as the frames in which dibujar calls it.
                if (estaHerido()) {
                    batch.draw(spTanqueHerido.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this
                            .getRotation());
                } else {
                    batch.draw(sp_tank.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this.getRotation());
                }
                // The soldier on top is hidden whenever the missile is the current weapon.
                if ((soldadoTop) != null && (!this.getArmaActual().getTipo().equals(ArmaTipo.MISIL))) {
                    batch.draw(soldadoTop.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this
                            .getRotation());
                }
                drawBarraEnergia(batch, camera);
                break;
            case EXPLOTANDO:
                batch.draw(sp_explosion.getKeyFrame(), this.getX(), this.getY());
                // Repeats the end-of-explosion check from act: a finished explosion leads to
                // NACIENDO with fresh parameters, or to a disabled tank when no lives remain.
                if (sp_explosion.isAnimationFinished(sp_explosion.getStateTime())) {
                    if (lives > 0) {
                        this.setEstado(EstadoTanque.NACIENDO);
                        this.setInitialParameters();

                    } else {
                        this.setEnabled(false);
                    }
                }
                break;
            case GRACIA:
                if (estaHerido()) {
                    batch.draw(spTanqueHerido.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this
                            .getRotation());
                } else {
                    batch.draw(sp_tank.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this.getRotation());
                }
                // Uses the same thresholds as act, so the drawn shield matches the one being
                // animated. Nothing is drawn once the time reaches zero.
                if (tiempoDeGracia > Constantes.TIEMPO_GRACIA) {
                    batch.draw(sp_escudoFuerte.getKeyFrame(), this.getX(), this.getY());
                } else if (tiempoDeGracia > 0) {
                    batch.draw(sp_escudoFragil.getKeyFrame(), this.getX(), this.getY());
                }
                if (((soldadoTop) != null) && (!this.getArmaActual().getTipo().equals(ArmaTipo.MISIL))) {
                    batch.draw(soldadoTop.getKeyFrame(), this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this
                            .getRotation());
                }

                drawBarraEnergia(batch, camera);
                break;
        }
        // Projectiles are drawn in every state, just as act steps them in every state.
        for (Arma arma : armas) {
            for (Proyectil proyectil : arma.getProyectiles()) {
                /*
                 * le paso al interfaz graficos lo que tiene que hacer el proyectil
                 */
                proyectil.dibujar(batch);
            }
        }
    }

    /**
     * Subclasses draw their own energy bar. dibujar calls it only in NORMAL, INMOVIL and GRACIA.
     */
    public abstract void drawBarraEnergia(SpriteBatch batch, OrthographicCamera camera);

    /**
     * mueve el tanque hacia su sentido
     */
    public void avanzar() {
        // Moves one step of velocidad pixels in the facing direction, only while enabled and in
        // NORMAL or GRACIA, then clamps the tank to the play area. On mud the step is halved, for
        // example a speed of 3 gives 1.5 pixels.
        if (this.isEnabled() && (this.getEstado().equals(EstadoTanque.NORMAL) || this.getEstado().equals(EstadoTanque.GRACIA))) {
            float velocidadEfectiva = velocidad;
            if (estaSobreHielo) {
                // Inertia grows only in the facing direction, and only while no other direction
                // holds any, so a counter left from before a turn must reach zero first. Each call
                // adds one, up to Constantes.MAX_PATINADO.
                switch (this.getSentido()) {
                    case NORTE:
                        if (inerciaSur != 0 || inerciaEste != 0 || inerciaOeste != 0) {
                            break;
                        }
                        inerciaNorte = Math.min(inerciaNorte + 1, Constantes.MAX_PATINADO);
                        break;
                    case ESTE:
                        if (inerciaSur != 0 || inerciaNorte != 0 || inerciaOeste != 0) {
                            break;
                        }
                        inerciaEste = Math.min(inerciaEste + 1, Constantes.MAX_PATINADO);
                        break;
                    case SUR:
                        if (inerciaNorte != 0 || inerciaEste != 0 || inerciaOeste != 0) {
                            break;
                        }
                        inerciaSur = Math.min(inerciaSur + 1, Constantes.MAX_PATINADO);
                        break;
                    case OESTE:
                        if (inerciaSur != 0 || inerciaEste != 0 || inerciaNorte != 0) {
                            break;
                        }
                        inerciaOeste = Math.min(inerciaOeste + 1, Constantes.MAX_PATINADO);
                        break;
                }
            } else if (estaSobreLodo) {
                velocidadEfectiva = velocidad / 2;
            }
            switch (this.getSentido()) {
                case NORTE:
                    this.mover(0f, velocidadEfectiva);
                    break;
                case ESTE:
                    this.mover(velocidadEfectiva, 0f);
                    break;
                case SUR:
                    this.mover(0f, -velocidadEfectiva);
                    break;
                case OESTE:
                    this.mover(-velocidadEfectiva, 0f);
                    break;
            }
            // Clamping after every step keeps x and y within 0 to 624 minus the tank size.
            this.validarPosicion();
        }
    }

    /**
     * Spends one unit of inertia per call and moves a full velocidad step. Only the first non-zero
     * counter in the order north, south, east, west is used. When that counter hits zero,
     * tieneInercia is cleared, which ends skidding in act even if another counter is still above
     * zero.
     */
    private void patinar() {
        if (inerciaNorte > 0) {
            this.mover(0, velocidad);
            inerciaNorte--;
            if (inerciaNorte == 0) {
                tieneInercia = false;
            }
        } else if (inerciaSur > 0) {
            this.mover(0, -velocidad);
            inerciaSur--;
            if (inerciaSur == 0) {
                tieneInercia = false;
            }
        } else if (inerciaEste > 0) {
            this.mover(velocidad, 0);
            inerciaEste--;
            if (inerciaEste == 0) {
                tieneInercia = false;
            }
        } else if (inerciaOeste > 0) {
            this.mover(-velocidad, 0);
            inerciaOeste--;
            if (inerciaOeste == 0) {
                tieneInercia = false;
            }
        }
        this.validarPosicion();
    }

    /**
     * gira segun el sentido
     */
    public void girar(Sentido sentido) {
        // Turning is only allowed in NORMAL or GRACIA. Turning to the current facing does nothing,
        // while a real turn on ice sets tieneInercia so that act starts skidding. A first turn
        // from a null facing skips both checks.
        if (estado.equals(EstadoTanque.NORMAL) || estado.equals(EstadoTanque.GRACIA)) {
            if (this.getSentido() == null) {
                this.setSentido(sentido);
            } else {
                if (sentido.equals(this.getSentido())) {
                    return;
                }
                /* Si se esta moviendo sobre hielo y gira, conserva la inercia. */
                if (estaSobreHielo) {
                    tieneInercia = true;
                }
            }
            this.setSentido(sentido);
            // Rotation is minus 90 degrees per ordinal step. libGDX measures rotation
            // counter-clockwise, so each step turns the tank clockwise.
            this.setRotation(-sentido.ordinal() * 90);
            int pos = Arrays.asList(Sentido.values()).indexOf(this.getSentido());
            if ((pos >= 0) && (pos < Sentido.values().length)) {
                // Snaps the other axis to a half-tank grid. With width 48 the step is 24 and the
                // threshold is 11: x = 37 leaves remainder 13 and snaps up to 48, while x = 30
                // leaves remainder 6 and snaps down to 24. Even ordinals adjust x and odd ordinals
                // adjust y.
                if (sentido.ordinal() % 2 == 0) { //Movido vertical             
                    if ((getX() % (getWidth() / 2)) > getWidth() / 4 - 1) { //si se paso de la mitad
                        setX(getX() + ((getWidth() / 2) - getX() % (getWidth() / 2))); // acomoda
                    } else {
                        setX(getX() - getX() % (getWidth() / 2)); //vuelve para atras
                    }
                } else {
                    if ((getY() % (getHeight() / 2)) > (getHeight() / 4 - 1)) {
                        setY(getY() + ((getHeight() / 2) - getY() % (getHeight() / 2)));
                    } else {
                        setY(getY() - getY() % (getHeight() / 2));
                    }
                }
            }
        }
    }

    /**
     * verifica la pocision
     */
    public void validarPosicion() {
        // The bounds are fixed at 624 pixels; for a 48-pixel tank the largest x and y are 576.
        float maxW = 624f; // pixels
        float maxH = 624f; // pixels
        if (getX() + getWidth() > maxW) {
            setX(maxW - this.getWidth());
        }
        if (getX() < 0) {
            setX(0);
        }
        if (getY() + getHeight() > maxH) {
            setY(maxH - this.getHeight());
        }
        if (getY() < 0) {
            setY(0);
        }
    }

    /**
     * si colisiona con un bloque
     */
    public boolean colisionaConBloque(MyStage stage, boolean isCpu) {
        // Returns true after calling volver when a tile under one of the tank's four corners
        // blocks it; a disabled tank always gets false. As a side effect it recomputes
        // estaSobreHielo and estaSobreLodo, so those flags are only as fresh as the last call.
        boolean resultado;
        if (!this.isEnabled()) {
            resultado = false;
        } else {
            // Asumo que no se encuentra sobre hielo
            estaSobreHielo = false;
            // Asumo que no se encuentra sobre lodo
            estaSobreLodo = false;
            // Only the first map layer is inspected. Its tile size converts the corner pixels into
            // cell indices.
            TiledMapTileLayer layer = (TiledMapTileLayer) stage.getMap().getLayers().get(0);
            float w = layer.getTileWidth();
            float h = layer.getTileHeight();
            float xx = getX();
            float yy = getY();

            List<Integer> listX = new ArrayList<Integer>();
            List<Integer> listY = new ArrayList<Integer>();

            //ESQUINA INFERIOR IZQ
            int x = (int) (xx / w);
            int y = (int) (yy / h);
            // Corners outside the Constantes.CANT_TILES_X by CANT_TILES_Y grid are skipped, and
            // only tiles with a bloqueante property are recorded.
            if ((x >= 0) && (y >= 0) && (x < Constantes.CANT_TILES_X) && (y < Constantes.CANT_TILES_Y) && (layer.getCell(x, y).getTile() != null)) {
                if (layer.getCell(x, y).getTile().getProperties().get("bloqueante") != null) {
                    listX.add(x);
                    listY.add(y);
                }
            }

            //ESQUINA INFERIOR DER
            x = (int) ((getWidth() + xx - 1) / w);
            // The right and top corners subtract 1 so that an edge lying exactly on a tile border
            // is not counted in the next tile. For example, with tile width 24, x = 48 and width
            // 48: (48 + 48 - 1) / 24 = 3, not 4.
            y = (int) (yy / h);
            if ((x >= 0) && (y >= 0) && (x < Constantes.CANT_TILES_X) && (y < Constantes.CANT_TILES_Y) && (layer.getCell(x, y).getTile() != null)) {
                if (layer.getCell(x, y).getTile().getProperties().get("bloqueante") != null) {
                    listX.add(x);
                    listY.add(y);
                }
            }

            //ESQUINA SUPERIOR IZQ
            x = (int) (xx / w);
            y = (int) ((getHeight() + yy - 1) / h);
            if ((x >= 0) && (y >= 0) && (x < Constantes.CANT_TILES_X) && (y < Constantes.CANT_TILES_Y) && (layer.getCell(x, y).getTile() != null)) {
                if (layer.getCell(x, y).getTile().getProperties().get("bloqueante") != null) {
                    listX.add(x);
                    listY.add(y);
                }
            }

            //ESQUINA SUPERIOR DER
            x = (int) ((getWidth() + xx - 1) / w);
            y = (int) ((getHeight() + yy - 1) / h);
            if ((x >= 0) && (y >= 0) && (x < Constantes.CANT_TILES_X) && (y < Constantes.CANT_TILES_Y) && (layer.getCell(x, y).getTile() != null)) {
                if (layer.getCell(x, y).getTile().getProperties().get("bloqueante") != null) {
                    listX.add(x);
                    listY.add(y);
                }
            }


            // Corners that share a tile add the same cell more than once. Each copy gets the same
            // treatment, so the outcome does not change.
            int cantColisiones = listX.size();
            if (cantColisiones > 0) {
                //ahora analizo el tipo de los bloques con colision y en base a ver si puede atravesarlos
                for (int i = 0; i < cantColisiones; i++) {
                    TiledMapTileLayer.Cell cell = layer.getCell(listX.get(i), listY.get(i));
                    // A blocking tile without a tipo always stops the tank. Trees are passable,
                    // and so is water for amphibious tanks; snow and mud are passable but set the
                    // surface flags; any other tipo stops the tank. The first stopping tile
                    // returns at once, so flags from corners after it are not set.
                    if (cell.getTile().getProperties().get("tipo") == null) {
                        this.volver();
                        return true;
                    } else {
                        String tipoBloque = (String) cell.getTile().getProperties().get("tipo");
                        if (tipoBloque.equalsIgnoreCase("arbol") || (tipoBloque.equalsIgnoreCase("agua") && anfibio)) {
                            continue;
                        } else if (tipoBloque.equalsIgnoreCase("nieve")) {
                            // Activo la bandera de que se encuentra sobre hielo
                            estaSobreHielo = true;
                        } else if (tipoBloque.equalsIgnoreCase("lodo")) {
                            // Activo la bandera de que se encuentra sobre lodo
                            estaSobreLodo = true;
                        } else {
                            this.volver();
                            return true;
                        }
                    }
                }
            }
            resultado = false;
        }
        return resultado;
    }

    /**
     * Empty: the texture regions are built from the shared atlas, not created here.
     */
    public void dispose() {
    }

    public Soldado getSoldado() {
        return soldado;
    }

    public void setSoldado(Soldado soldado) {
        this.soldado = soldado;
    }

    public float getEnergiaInicial() {
        return energiaInicial;
    }

    public abstract void setInitialParameters();

    public List<Arma> getArmas() {
        return armas;
    }

    public void setArmas(List<Arma> armas) {
        // Replaces the list without adjusting armaActual or any selection flag.
        this.armas = armas;
    }

    /**
     * Flags every weapon of the given type as selected and stores the last matching index in
     * armaActual. Every other weapon is deselected and its projectiles are disabled, which removes
     * its shots in flight. If nothing matches, the previous index is flagged again, although the
     * other weapons have already been deselected.
     */
    private void seleccionarArma(ArmaTipo tipoArma) {
        int armaAnterior = armaActual;
        boolean existe = false;
        int i = 0;
        for (Arma arma : armas) {
            if (arma.getTipo().equals(tipoArma)) {
                arma.setSeleccionada(true);
                armaActual = i;
                existe = true;
            } else {
                arma.setSeleccionada(false);
                for (Proyectil proyectil : arma.getProyectiles()) {
                    proyectil.setEnabled(false);
                }
            }
            i++;
        }
        if (!existe) {
            armas.get(armaAnterior).setSeleccionada(true);
        }
    }

    public Arma getArmaActual() {
        // Throws IndexOutOfBoundsException when armaActual is outside the list.
        return armas.get(armaActual);
    }

    public void setArmaActual(int armaActual) {
        // Changes only the index, not the selection flags, so disparar may still fire a different,
        // flagged weapon.
        this.armaActual = armaActual;
    }

    public float getVelocidad() {
        return velocidad;
    }

    public void setVelocidad(float velocidad) {
        this.velocidad = velocidad;
    }

    public MyAnimation getSpTanqueHerido() {
        return spTanqueHerido;
    }

    public void setSpTanqueHerido(MyAnimation spTanqueHerido) {
        this.spTanqueHerido = spTanqueHerido;
    }

    /**
     * Every call subtracts the last frame's duration from tHerido, clamps it at zero, and returns
     * true while time remains. Calling it twice in one frame therefore shortens the flash.
     */
    public boolean estaHerido() {
        boolean resultado = false;
        if (tHerido != 0) {
            tHerido -= Gdx.graphics.getDeltaTime();
            if (tHerido < 0) {
                tHerido = 0;
            }
            if (tHerido > 0) {
                resultado = true;
            }
        }
        return resultado;
    }

    public void setHerido() {
        // Ten frames at 60 frames per second, about 0.167 seconds.
        tHerido = (1f / 60f) * 10;
    }

    public EstadoTanque getEstado() {
        return estado;
    }

    public void setEstado(EstadoTanque estado) {
        this.estado = estado;
    }

    public TextureRegion getBarraEnergiaVerde() {
        return barraEnergiaVerde;
    }

    public void setBarraEnergiaVerde(TextureRegion barraEnergiaVerde) {
        this.barraEnergiaVerde = barraEnergiaVerde;
    }

    public TextureRegion getBarraEnergiaAmarilla() {
        return barraEnergiaAmarilla;
    }

    public void setBarraEnergiaAmarilla(TextureRegion barraEnergiaAmarilla) {
        this.barraEnergiaAmarilla = barraEnergiaAmarilla;
    }

    public TextureRegion getBarraEnergiaNaranja() {
        return barraEnergiaNaranja;
    }

    public void setBarraEnergiaNaranja(TextureRegion barraEnergiaNaranja) {
        this.barraEnergiaNaranja = barraEnergiaNaranja;
    }

    public TextureRegion getBarraEnergiaRoja() {
        return barraEnergiaRoja;
    }

    public void setBarraEnergiaRoja(TextureRegion barraEnergiaRoja) {
        this.barraEnergiaRoja = barraEnergiaRoja;
    }

    public TextureRegion getBordeBarraEnergia() {
        return bordeBarraEnergia;
    }

    public void setBordeBarraEnergia(TextureRegion bordeBarraEnergia) {
        this.bordeBarraEnergia = bordeBarraEnergia;
    }

    /**
     * pone al tanque con un escudo por cuatro segundos
     */
    public void cubrirConCasco() {
        // The strong shield shows while tiempoDeGracia exceeds Constantes.TIEMPO_GRACIA; after
        // that the fragile one shows until the time reaches zero.
        tiempoDeGracia = Constantes.TIEMPO_GRACIA_FUERTE;
        this.setEstado(EstadoTanque.GRACIA);
    }

    /**
     * pone al tanque con la energia inicial
     */
    public void recuperarEnergia() {
        // Restores energia to energiaInicial; lives and state are left unchanged.
        energia = this.getEnergiaInicial();
    }

    public float getEnergia() {
        return energia;
    }

    public void setEnergia(float energia) {
        this.energia = energia;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public MyAnimation getSp_escudoFuerte() {
        return sp_escudoFuerte;
    }

    public void setSp_escudoFuerte(MyAnimation sp_escudoFuerte) {
        this.sp_escudoFuerte = sp_escudoFuerte;
    }

    public MyAnimation getSp_escudoFragil() {
        return sp_escudoFragil;
    }

    public void setSp_escudoFragil(MyAnimation sp_escudoFragil) {
        this.sp_escudoFragil = sp_escudoFragil;
    }

    public boolean isAnfibio() {
        return anfibio;
    }

    public void setAnfibio(boolean anfibio) {
        this.anfibio = anfibio;
    }

    public boolean isDetenido() {
        return detenido;
    }

    public void setDetenido(boolean detenido) {
        this.detenido = detenido;
    }

    public Integer getShotsFired() {
        return shotsFired;
    }

    public void setShotsFired(Integer shotsFired) {
        this.shotsFired = shotsFired;
    }

    public long getLastKeyTime() {
        return lastKeyTime;
    }

    public void setLastKeyTime(long lastKeyTime) {
        this.lastKeyTime = lastKeyTime;
    }

    public float getTiempoDeGracia() {
        return tiempoDeGracia;
    }

    public void setTiempoDeGracia(float tiempoDeGracia) {
        // Matters only in GRACIA, where values above Constantes.TIEMPO_GRACIA show the strong
        // shield.
        this.tiempoDeGracia = tiempoDeGracia;
    }

    public boolean isEstaMoviendose() {
        return estaMoviendose;
    }

    public void setEstaMoviendose(boolean estaMoviendose) {
        // act clears this flag after each NORMAL or GRACIA step, so each true setting moves the
        // tank at most one step.
        this.estaMoviendose = estaMoviendose;
    }

    public TextureRegion getSpMiniTank() {
        return sp_miniTank;
    }

    public abstract void ia();

    public Integer getDisparosAcertados() {
        return disparosAcertados;
    }

    public void setDisparosAcertados(Integer disparosAcertados) {
        this.disparosAcertados = disparosAcertados;
    }

    public abstract void resetPositions();

    /**
     * Adds the weapon only if no weapon of the same type is present, so each ArmaTipo appears at
     * most once. A new weapon immediately becomes the selected one; a duplicate leaves the current
     * choice untouched.
     */
    public void agregarArma(Arma arma) {
        boolean existe = false;
        int cant = this.getArmas().size();
        for (int i = 0; (!existe && i < cant); i++) {
            if (this.getArmas().get(i).getTipo().equals(arma.getTipo())) {
                existe = true;
            }
        }
        if (!existe) {
            this.getArmas().add(arma);
            this.seleccionarArma(arma.getTipo());            
        }
    }

    public void siguienteArma() {
        // Cycles to the next weapon and wraps to the first. With three weapons and index 2
        // current, pos becomes 3 and 3 % 3 = 0.
        int pos = this.getArmas().indexOf(this.getArmaActual());
        pos++;
        this.seleccionarArma(this.getArmas().get(pos % this.getArmas().size()).getTipo());
    }

    public void setInmovil() {
        // Freezes the tank for Constantes.T_INMOVILIZAR seconds; act counts that time down.
        tiempoInmovil = Constantes.T_INMOVILIZAR;
        this.setEstado(EstadoTanque.INMOVIL);
    }

    public String getTiempoInmovil() {
        // Returns the whole seconds left as text, truncated, so 2.7 gives 2.
        return "" + tiempoInmovil.intValue();
    }

    public TextureRegion getBarraEnergiaVerde2() {
        return barraEnergiaVerde2;
    }

    public void setBarraEnergiaVerde2(TextureRegion barraEnergiaVerde2) {
        this.barraEnergiaVerde2 = barraEnergiaVerde2;
    }

    public TextureRegion getBarraEnergiaAmarilla2() {
        return barraEnergiaAmarilla2;
    }

    public void setBarraEnergiaAmarilla2(TextureRegion barraEnergiaAmarilla2) {
        this.barraEnergiaAmarilla2 = barraEnergiaAmarilla2;
    }

    public TextureRegion getBarraEnergiaNaranja2() {
        return barraEnergiaNaranja2;
    }

    public void setBarraEnergiaNaranja2(TextureRegion barraEnergiaNaranja2) {
        this.barraEnergiaNaranja2 = barraEnergiaNaranja2;
    }

    public TextureRegion getBarraEnergiaRoja2() {
        return barraEnergiaRoja2;
    }

    public void setBarraEnergiaRoja2(TextureRegion barraEnergiaRoja2) {
        this.barraEnergiaRoja2 = barraEnergiaRoja2;
    }
}
