package com.vellatro.gunsandwar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.collision.SpatialManager;
import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.ArmaFactory;
import com.vellatro.gunsandwar.domain.ArmaTipo;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.GameObject;
import com.vellatro.gunsandwar.domain.MyStage;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.PremioBazooka;
import com.vellatro.gunsandwar.domain.PremioBomba;
import com.vellatro.gunsandwar.domain.PremioBote;
import com.vellatro.gunsandwar.domain.PremioCasco;
import com.vellatro.gunsandwar.domain.PremioFuego;
import com.vellatro.gunsandwar.domain.PremioHacha;
import com.vellatro.gunsandwar.domain.PremioMedicina;
import com.vellatro.gunsandwar.domain.PremioReloj;
import com.vellatro.gunsandwar.domain.PremioVida;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Sentido;
import com.vellatro.gunsandwar.domain.TipoGameObject;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigoFactory;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigoTipo;
import com.vellatro.gunsandwar.screen.GameOverScreen;
import com.vellatro.gunsandwar.screen.GameplayScreen;
import com.vellatro.gunsandwar.screen.MainMenuScreen;
import com.vellatro.gunsandwar.screen.NuevoNivelScreen;

/**
 * Gameplay on stage 1 with the GERMANY tank, which is born at (192,0) facing north. Stage 1, cells
 * of 24 px: row 4 holds water x0, mud x2, snow x6, brick x8, stone x16, tree x18; the home flag stands at
 * (288,0) inside a brick wall whose top row is y=2.
 */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	/**
	 * Arrows move the tank and the A key fires.
	 */
	private static final int ARRIBA = KeyEvent.KEYCODE_DPAD_UP, ABAJO = KeyEvent.KEYCODE_DPAD_DOWN,
		IZQUIERDA = KeyEvent.KEYCODE_DPAD_LEFT, DERECHA = KeyEvent.KEYCODE_DPAD_RIGHT, FUEGO = KeyEvent.KEYCODE_A;

	/**
	 * Created lazily in entrar, unless a test sets it first to change the game before entering.
	 */
	private Partida p;

	@Test
	public void teclasMuevenYDisparanYCadaBloqueCedeSoloASuArma () {
		entrar();
		despejar(true);
		TanqueBueno t = tanque(); // 2.2 px a step, one step a frame while a key is held
		mantener(ARRIBA, 8);
		float libre = t.getY();
		assertEquals(Sentido.NORTE, t.getSentido());
		// 8 frames × 2.2 = 17.6 px north from y=0.
		assertEquals(8 * 2.2f, libre, 0.1f);
		mantener(ABAJO, 4);
		assertEquals(Sentido.SUR, t.getSentido());
		// 17.6 − 4 × 2.2 = 8.8.
		assertEquals(libre - 4 * 2.2f, t.getY(), 0.1f);
		mantener(DERECHA, 8);
		assertEquals(Sentido.ESTE, t.getSentido());
		// 192 + 17.6 = 209.6.
		assertEquals(192 + 8 * 2.2f, t.getX(), 0.1f);
		mantener(IZQUIERDA, 16);
		assertEquals(Sentido.OESTE, t.getSentido());
		// 16 frames west from 209.6: 209.6 − 35.2 = 174.4, which is 192 − 17.6.
		assertEquals(192 - 8 * 2.2f, t.getX(), 0.1f);
		p.frames(5);
		assertEquals("stops once the key is up", 192 - 8 * 2.2f, t.getX(), 0.1f);

		// water stops the tank (its top stays below row 4) until it is amphibious
		t.setPosition(0, 0);
		mantener(ARRIBA, 40);
		// 40 free frames would reach 88. Stopping between 40 and 49 shows the water held it.
		assertTrue(t.getY() > 40 && t.getY() < 49);
		t.setAnfibio(true);
		mantener(ARRIBA, 30);
		// 30 more frames taking it past 100 show it crossed the water.
		assertTrue(t.getY() > 100);
		// mud halves the step
		t.setPosition(48, 60);
		p.frames(1);
		mantener(ARRIBA, 8);
		// Half of the free 17.6 is 8.8, so 68.8.
		assertEquals(60 + libre / 2, t.getY(), 0.1f);

		// shots north from row 0 with the missile: brick breaks; stone stops it; tree, snow and water let it pass
		assertTrue(alNorteDesde(192) < 96);
		assertEquals("vacio", bloque(8, 4));
		assertTrue(alNorteDesde(384) < 96);
		assertEquals("piedra", bloque(16, 4));
		assertTrue(alNorteDesde(432) > 144);
		assertEquals("arbol", bloque(18, 4));
		assertTrue(alNorteDesde(144) > 144);
		assertEquals("nieve", bloque(6, 4));
		assertTrue(alNorteDesde(0) > 144);
		assertEquals("agua", bloque(0, 4));
		// Each weapon breaks only its own block: the bazooka breaks stone, the axe breaks trees,
		// fire breaks snow. The others are left standing.
		armar(ArmaTipo.BAZOOKA);
		alNorteDesde(384);
		assertEquals("vacio", bloque(16, 4));
		alNorteDesde(432);
		alNorteDesde(144);
		assertEquals("arbol", bloque(18, 4));
		assertEquals("nieve", bloque(6, 4));
		armar(ArmaTipo.HACHA);
		alNorteDesde(432);
		alNorteDesde(144);
		assertEquals("vacio", bloque(18, 4));
		assertEquals("nieve", bloque(6, 4));
		armar(ArmaTipo.FUEGO);
		alNorteDesde(144);
		assertEquals("vacio", bloque(6, 4));

		// BACK in gameplay goes to the menu and does not close the activity.
		p.tecla(KeyEvent.KEYCODE_BACK);
		p.hastaPantalla(MainMenuScreen.class);
		assertFalse(p.activity.isFinishing());
	}

	@Test
	public void laGrillaDaComoVecinosLosObjetosDeLasCeldasQueToca () {
		SpatialManager grilla = SpatialManager.getInstance();
		// 624 / 78 gives 8 × 8 cells. A box 60..90 crosses 78 on both axes, so it covers cells 0
		// and 1. 500..548 gives cells 6..7. 600..648 gives cell 7 and runs past 624.
		grilla.setup(624, 624, 78);
		GameObject esquina = caja(60, 60, 30, 30); // over the corner of cells (0,0), (1,0), (0,1), (1,1)
		GameObject gemelo = caja(65, 65, 20, 20); // the same four cells
		GameObject abajo = caja(10, 10, 12, 12); // cell (0,0)
		GameObject arriba = caja(100, 100, 12, 12); // cell (1,1)
		GameObject lejos = caja(500, 500, 48, 48); // cells 6..7
		GameObject fuera = caja(600, 600, 48, 48); // partly outside the field: cell (7,7)
		for (GameObject o : asList(esquina, gemelo, abajo, arriba, lejos, fuera))
			grilla.registerObject(o);
		List<GameObject> vecinos = grilla.obtenerVecinos(esquina);
		// The object itself is never its own neighbour. gemelo shares all four cells yet is
		// counted once.
		assertEquals(3, vecinos.size());
		assertEquals(new HashSet<>(asList(gemelo, abajo, arriba)), new HashSet<>(vecinos));
		assertEquals(new HashSet<>(asList(esquina, gemelo)), new HashSet<>(grilla.obtenerVecinos(abajo)));
		assertEquals(new HashSet<>(asList(esquina, gemelo)), new HashSet<>(grilla.obtenerVecinos(arriba)));
		// lejos and fuera meet only in cell (7,7).
		assertEquals(asList(fuera), grilla.obtenerVecinos(lejos));
		grilla.clearBuckets();
		assertTrue(grilla.obtenerVecinos(esquina).isEmpty());
	}

	@Test
	public void unEnemigoSinEnergiaExplotaSeVaCuentaYDaSusPuntos () {
		entrar();
		despejar(true);
		TanqueEnemigo e = enemigo(TanqueEnemigoTipo.JUNIOR, 192, 48); // just north of the tank's gun
		// The cap of three times the energy ends the loop if shots keep missing, instead of
		// hanging.
		int energia = (int)e.getEnergia(), disparos = 0;
		while (e.getEstado() != EstadoTanque.EXPLOTANDO && disparos < 3 * energia) {
			Proyectil bala = disparar();
			disparos++;
			p.hasta(() -> !bala.isEnabled() || e.getEstado() == EstadoTanque.EXPLOTANDO, 10);
		}
		assertEquals(EstadoTanque.EXPLOTANDO, e.getEstado());
		assertEquals(Integer.valueOf(1), p.game().enemigosExterminados);
		// The player starts at 0, so the points equal the enemy's value.
		assertEquals(e.getValor(), jugador().getPuntos());
		p.hasta(() -> !lote().contains(e), 10);
		// checked last: a shot hurts once, not on every frame of its explosion (ArmaMisil: power 1)
		assertEquals("each missile takes one point of energy", energia, disparos);
	}

	@Test
	public void unAliadoQuePierdeSuUltimaVidaNoVuelveANacer () {
		p = Partida.iniciar();
		p.game().cantPlayers = 2; // one CPU ally
		entrar();
		despejar(true);
		TanqueBueno aliado = this.<List<Player>>campo(juego(), "players").get(1).getTanque();
		// The ally must have been born and be in GRACIA before it is killed.
		p.hasta(() -> aliado.getEstado() == EstadoTanque.GRACIA, 10);
		aliado.setLives(1);
		aliado.morir();
		p.hasta(() -> aliado.getEstado() != EstadoTanque.EXPLOTANDO, 10);
		for (long fin = System.currentTimeMillis() + 2000; System.currentTimeMillis() < fin;) p.frames(1); // longer than a birth
		assertEquals(0, aliado.getLives());
		assertFalse(aliado.isEnabled());
		// It stays disabled in NACIENDO, so it never comes back.
		assertEquals(EstadoTanque.NACIENDO, aliado.getEstado());
	}

	@Test
	public void cadaPremioTomadoPorElJugadorHaceLoSuyo () {
		entrar();
		TanqueEnemigo e = despejar(true);
		TanqueBueno t = tanque();
		tomar(new PremioVida());
		assertEquals(4, t.getLives());
		// Energy is lowered first so the medicine's refill can be seen.
		t.setEnergia(5);
		tomar(new PremioMedicina());
		assertEquals(t.getEnergiaInicial(), t.getEnergia(), 0);
		tomar(new PremioBote());
		assertTrue(t.isAnfibio());
		tomar(new PremioCasco());
		assertEquals(EstadoTanque.GRACIA, t.getEstado());
		// The helmet's grace replaces the 1000 set by despejar.
		assertTrue(t.getTiempoDeGracia() <= 4);
		tomar(new PremioHacha());
		assertEquals(ArmaTipo.HACHA, t.getArmaActual().getTipo());
		tomar(new PremioFuego());
		assertEquals(ArmaTipo.FUEGO, t.getArmaActual().getTipo());
		tomar(new PremioBazooka());
		assertEquals(ArmaTipo.BAZOOKA, t.getArmaActual().getTipo());
		tomar(new PremioReloj());
		// The clock replaces the parked enemy's 1000 of stillness with less than 8.
		assertEquals(EstadoTanque.INMOVIL, e.getEstado());
		assertTrue(Integer.parseInt(e.getTiempoInmovil()) < 8);
		tomar(new PremioBomba());
		assertEquals(EstadoTanque.EXPLOTANDO, e.getEstado());
		assertEquals(0, e.getLives());
		assertEquals(Integer.valueOf(9 * 500), jugador().getPuntos());
		// The high score follows the points in the same step.
		assertEquals(9 * 500, p.game().highScore);
	}

	@Test
	public void sinEnemigosSubeLaBanderaYSePasaALaEtapaSiguiente () {
		entrar();
		// No enemy is parked, so the enemy flag rises on the next frame.
		despejar(false);
		Player jugador = jugador();
		Trofeo bandera = campo(juego(), "trofeoEnemigo");
		assertFalse(bandera.isEnabled());
		p.frames(1);
		assertTrue(bandera.isEnabled());
		assertTrue(bandera.getY() >= 312);
		bandera.setPosition(tanque().getX(), tanque().getY()); // under the tank: captured
		p.hastaPantalla(NuevoNivelScreen.class);
		ShadowLooper.idleMainLooper();
		assertTrue("the first ad call loads the interstitial", p.activity.interstitial.isLoaded());
		assertEquals(1, p.game().currentStage);
		p.buscar("STAGE 2");
		// The same Player object is carried to the next stage, and its points with it.
		assertSame(jugador, campo(p.pantalla(), "player"));
		p.hastaPantalla(GameplayScreen.class);
		assertSame(jugador, jugador());
		assertEquals(Integer.valueOf(2), this.<MyStage>campo(juego(), "escenario").getNivel());
		int puntos = jugador.getPuntos();

		despejar(false); // flag not captured: the stage ends on its own after 3 s
		p.hastaPantalla(NuevoNivelScreen.class);
		ShadowLooper.idleMainLooper();
		assertFalse("the second ad call shows the loaded interstitial", p.activity.interstitial.isLoaded());
		assertEquals(2, p.game().currentStage);
		p.buscar("STAGE 3");
		// Stage 2 pays nothing: nothing was destroyed and the flag was not captured.
		assertEquals(puntos, (int)jugador.getPuntos());
		// checked last: the flag pays once, not on every frame of its explosion
		assertEquals("the captured flag pays 1000 once", 1000, puntos);
	}

	@Test
	public void finDelJuegoMuestraSusCifrasYLlevaAOtroJuegoOAlMenu () {
		entrar();
		despejar(true);
		jugador().setPuntos(700);
		p.game().enemigosExterminados = 5;
		// the player's own gun: two bricks of the home wall, then the home flag
		TanqueBueno t = tanque();
		Trofeo casa = campo(juego(), "banderinLocal");
		// Three cells above the flag at (288,0). Shooting south hits the wall, whose top row is
		// y=2, before the flag. The loop stops after 5 shots.
		t.setPosition(288, 72);
		t.girar(Sentido.SUR);
		while (casa.getEstado() == Trofeo.EstadoTrofeo.NORMAL && t.getShotsFired() < 5) {
			Proyectil bala = disparar();
			p.hasta(() -> !bala.isEnabled() || casa.getEstado() != Trofeo.EstadoTrofeo.NORMAL, 10);
		}
		p.hastaPantalla(GameOverScreen.class);
		// 3 = two bricks plus the flag.
		assertEquals("3", valor("Cant Disparos:"));
		assertEquals("700", valor("Puntos:"));
		assertEquals("5", valor(Constantes.STR_ENEMIGOS_DESTRUIDOS[0]));

		p.tocar(p.buscar(Constantes.strPlayAgain[0]));
		p.hastaPantalla(GameplayScreen.class);
		// Play again builds a new tank of the same type and starts from 0 points.
		assertNotSame(t, tanque());
		assertEquals(t.getTipo(), tanque().getTipo());
		assertEquals(Integer.valueOf(0), jugador().getPuntos());
		perderLaUltimaVida();
		// The figures shown belong to the new game only.
		assertEquals("0", valor("Cant Disparos:"));
		assertEquals("0", valor("Puntos:"));
		p.tocar(p.buscar(Constantes.strGoMainMenu[0]));
		p.hastaPantalla(MainMenuScreen.class);

		entrar();
		perderLaUltimaVida();
		p.tecla(KeyEvent.KEYCODE_BACK);
		p.hastaPantalla(MainMenuScreen.class);
		assertFalse(p.activity.isFinishing());
	}

	/** On its last life, the player loses it to a bomb an enemy takes. */
	private void perderLaUltimaVida () {
		despejar(true);
		tanque().setLives(1);
		TanqueEnemigo e = enemigo(TanqueEnemigoTipo.JUNIOR, 480, 480);
		// The bomb is put where the enemy stands, so the enemy takes it.
		poner(new PremioBomba(), e.getX(), e.getY());
		p.hastaPantalla(GameOverScreen.class);
	}

	// --- moves of the test

	/** From a fresh start through NEW GAME, the first tank and stage 1. */
	private void entrar () {
		// One Partida is kept across entrar calls, so a second entrar starts again from the menu.
		if (p == null) p = Partida.iniciar();
		p.aLaPrimeraEtapa();
	}

	/**
	 * No queued enemies, prizes or machine guns, and a long shield on the tank, so nothing but the test acts; with
	 * aparcar one enemy stays still in the top right corner, so the enemy flag does not rise.
	 */
	private TanqueEnemigo despejar (boolean aparcar) {
		// These fields of GameplayScreen are private and reached by name. Renaming one breaks
		// these tests.
		this.<Queue<?>>campo(juego(), "enemigosTotales").clear();
		lote().clear();
		this.<List<?>>campo(juego(), "premios").clear();
		for (Ametralladora a : this.<List<Ametralladora>>campo(juego(), "ametralladoras"))
			a.setEnabled(false);
		tanque().setTiempoDeGracia(1000);
		return aparcar ? enemigo(TanqueEnemigoTipo.TRAINEE, 576, 576) : null;
	}

	/** An enemy of the batch, built as the game builds them, held still and silent (INMOVIL) where it is put. */
	private TanqueEnemigo enemigo (TanqueEnemigoTipo tipo, float x, float y) {
		TanqueEnemigo e = new TanqueEnemigoFactory().crearTanque(tipo);
		e.setInitialParameters();
		e.setPosition(x, y);
		e.setInmovil();
		try {
			// The field is looked up from the concrete class upward, since it may be declared in a
			// superclass.
			campoDe(e.getClass(), "tiempoInmovil").set(e, 1000f);
		} catch (ReflectiveOperationException ex) {
			throw new AssertionError(ex);
		}
		lote().add(e);
		return e;
	}

	private void poner (Premio premio, float x, float y) {
		premio.setPosition(x, y);
		premio.setEnabled(true);
		this.<List<Premio>>campo(juego(), "premios").add(premio);
	}

	/** The prize just west of the tank, which drives onto it. */
	private void tomar (Premio premio) {
		// Touching the tank's west side at the tank's height, so driving west overlaps it.
		poner(premio, tanque().getX() - premio.getWidth(), tanque().getY());
		p.apretar(IZQUIERDA);
		// EXPLOTANDO marks the prize as taken.
		p.hasta(() -> premio.getEstado() == Premio.EstadoPremio.EXPLOTANDO, 5);
		p.soltar(IZQUIERDA);
	}

	/** The key held for n frames, then released; the step ordered on the last frame is taken on the next. */
	private void mantener (int tecla, int n) {
		p.apretar(tecla);
		p.frames(n);
		p.soltar(tecla);
		p.frames(2);
	}

	/** A held until one shot leaves; the shot of the current weapon now in flight. */
	private Proyectil disparar () {
		TanqueBueno t = tanque();
		int antes = t.getShotsFired();
		p.apretar(FUEGO);
		// The key is held only until the shot count rises, so exactly one shot leaves.
		p.hasta(() -> t.getShotsFired() > antes, 5);
		p.soltar(FUEGO);
		Proyectil enVuelo = null;
		for (Proyectil b : t.getArmaActual().getProyectiles())
			if (b.isEnabled()) {
				// A shot still flying from before would make it unclear which one to follow.
				assertTrue("one shot in flight", enVuelo == null);
				enVuelo = b;
			}
		return enVuelo;
	}

	/** One shot north from (x,0), followed until spent; the highest y it reached. */
	private float alNorteDesde (float x) {
		// Placed on row 0 and turned north before the shot.
		tanque().setPosition(x, 0);
		tanque().girar(Sentido.NORTE);
		Proyectil bala = disparar();
		// An array, because the lambda may only capture effectively final locals.
		float[] maximo = {0};
		p.hasta(() -> {
			maximo[0] = Math.max(maximo[0], bala.getY());
			return !bala.isEnabled();
		}, 10);
		return maximo[0];
	}

	private void armar (ArmaTipo tipo) {
		tanque().agregarArma(new ArmaFactory().getArma(tipo, tanque()));
	}

	/** The "tipo" of layer 0's cell, or "vacio" for the world's empty tile. */
	private String bloque (int x, int y) {
		TiledMapTile tile = ((TiledMapTileLayer)this.<MyStage>campo(juego(), "escenario").getMap().getLayers().get(0))
			.getCell(x, y).getTile();
		// Tiles other than the empty one are named by their "tipo" property.
		return tile.getId() == Constantes.TILE_VACIO_BY_MUNDO[0] ? "vacio" : (String)tile.getProperties().get("tipo");
	}

	/** The value beside a title on GameOverScreen. */
	private String valor (String titulo) {
		Actor a = p.buscar(titulo);
		// indexOf with true compares by identity. The value is the label right after the title.
		return ((Label)a.getParent().getChildren().get(a.getParent().getChildren().indexOf(a, true) + 1)).getText().toString();
	}

	private GameplayScreen juego () {
		return (GameplayScreen)p.pantalla();
	}

	private Player jugador () {
		return this.<List<Player>>campo(juego(), "players").get(0);
	}

	private TanqueBueno tanque () {
		return jugador().getTanque();
	}

	private List<TanqueEnemigo> lote () {
		return campo(juego(), "loteEnemigos");
	}

	@SuppressWarnings("unchecked")
	private <T> T campo (Object o, String nombre) {
		try {
			return (T)campoDe(o.getClass(), nombre).get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field campoDe (Class<?> c, String nombre) throws NoSuchFieldException {
		// getDeclaredField sees only one class, so the search walks up the superclasses.
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nombre);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(nombre);
	}

	private static GameObject caja (float x, float y, float ancho, float alto) {
		// Collisions do nothing here. The grid uses only position and size.
		GameObject o = new GameObject() {
			public TipoGameObject getTipoObjeto () {
				return TipoGameObject.PREMIO;
			}

			public void colisiona (Colisionable c) {}

			public void colisiona2 (Proyectil q) {}

			public void colisiona2 (TanqueBueno t) {}

			public void colisiona2 (TanqueEnemigo t) {}

			public void colisiona2 (Trofeo t) {}

			public void colisiona2 (Premio q) {}

			public void colisiona2 (Ametralladora a) {}
		};
		o.setPosition(x, y);
		o.setSize(ancho, alto);
		return o;
	}
}
