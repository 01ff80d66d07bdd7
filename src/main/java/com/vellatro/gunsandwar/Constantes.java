/*
 * Holds the game's shared settings in one interface: board and screen sizes, timings, energy and
 * weapon values, sound indices, tile and world codes, localized texts and colours. Every field is
 * implicitly public static final, so code reads them as Constantes.X or by implementing the
 * interface. Most are literals, but maxVelProyectil and the fields after it that depend on it are
 * computed when the interface is initialized, in declaration order. The Color objects and arrays
 * are single shared mutable objects, so writing into one changes it for every reader.
 */
package com.vellatro.gunsandwar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import java.util.Random;

public interface Constantes {

    public static final Integer APP_ID = 2;

	public static final boolean LANDSCAPE = true;

    /**
     * Opaque black as RGBA 0, 0, 0, 1; changing its components changes it everywhere it is read.
     */
    Color bgColor = new Color(0, 0, 0, 1);

	/**
	 * A 26 by 26 board of 24-unit tiles spans 624 units per side.
	 */
	public static final int CANT_TILES_X = 26;
	public static final int CANT_TILES_Y = 26;

	public static final int TILE_W = 24;
	public static final int TILE_H = 24;

    public static final int CANT_PLAYERS_DEFAULT = 4;
    public static final int CANT_STAGES = 50;

	/**
	 * The height equals the board's 26 * 24 = 624, which leaves 1020 - 624 = 396 units of width
	 * beyond a square board.
	 */
	public static final float virtualWidth = 1020;
	public static final float virtualHeight = 624;

	public static final int INIT_POS_Y_INTERFACE = 604;
	public static final int TRASLACION_Y = 0;

	public static final float PANEL_H = 50;
	public static final float INIT_POS_X_INTERFACE = -188;
	public static final float TRASLACION_X = -198;
	public static final float OFFSET_Y = 0;
	public static final int MAX_PATINADO = 25;

	public static final float KEY_DELAY = 75.0f;

	public static final float TIEMPO_GRACIA_FUERTE = 4f;
	public static final float TIEMPO_GRACIA = 2f;
	public static final float ENERGIA_SEMI_JUNIOR = 3f;
	public static final float ENERGIA_SEMI_SENIOR = 8f;
	public static final float ENERGIA_JUNIOR = 5f;
	public static final float ENERGIA_SENIOR = 20f;
	public static final float ENERGIA_JEFE = 400f;

	public static final int cantMaxMultiTouch = 5;

	public static final float ENERGIA_TRAINEE = 3;

	public static final float ENERGIA_ARGENTINA = 40;
	public static final float ENERGIA_BRASIL = 35;
	public static final float ENERGIA_COLOMBIA = 30f;
	public static final float ENERGIA_GERMANY = 35f;
	public static final float ENERGIA_MEXICO = 35f;
	public static final float ENERGIA_PANZER4 = 30;
	public static final float ENERGIA_RUSIA = 45;
	public static final float ENERGIA_SHERMAN = 30;
	public static final float ENERGIA_SPAIN = 35;
	public static final float ENERGIA_USA = 45;

	/**
	 * All seventeen of ENERGIA_T1 to ENERGIA_T17 hold the same value, 12.
	 */
	public static final float ENERGIA_T1 = 12f;
	public static final float ENERGIA_T2 = 12f;
	public static final float ENERGIA_T3 = 12f;
	public static final float ENERGIA_T4 = 12f;
	public static final float ENERGIA_T5 = 12f;
	public static final float ENERGIA_T6 = 12f;
	public static final float ENERGIA_T7 = 12f;
	public static final float ENERGIA_T8 = 12f;
	public static final float ENERGIA_T9 = 12f;
	public static final float ENERGIA_T10 = 12f;
	public static final float ENERGIA_T11 = 12f;
	public static final float ENERGIA_T12 = 12f;
	public static final float ENERGIA_T13 = 12f;
	public static final float ENERGIA_T14 = 12f;
	public static final float ENERGIA_T15 = 12f;
	public static final float ENERGIA_T16 = 12f;
	public static final float ENERGIA_T17 = 12f;

	public static final float T_INMOVILIZAR = 7f;
	public static final long T_BANDERIN = 3000;

	public static final float MAX_ENERGIA = 50f;

	public static final float energiaBaja = 16f;

	public static final int maxCantBalas = 8;
	public static final int cantBalasBaja = 2;

	public static final float CTE_VEL_TANK = 63.75f;
	public static final float potenciaFuego = 12;
	public static final float potenciaHacha = 6;
	public static final float potenciaMisil = 1;
	public static final float potenciaBazooka = 3f;

	public static final float CTE_CANT_BALAS = 23.90625f;
	public static final float CTE_ENERGIA_TANK = 3.8249998f;


    // WEB SERVICES
    public static final String HOST = "https://www.games-backend.example/backend/wsDesa.php";

    public static final long HIGH_SCORE = 20000;

    /**
     * Uses the same language order as the text arrays further down, so adding a language means
     * extending each of them.
     */
    String[] STR_SHARE_TEXT = {"Download Tank Game!", "Consultar Juego de Tanques"};
    String[] STR_SHARE_TITLE = {"Share", "Compartir"};


	public static final float FADE_IN_WORD_FOUND = (1f);
	public static final float FADE_OUT_WORD_FOUND = (1f);

	public static final float FADE_IN_GAMEOVER_SCREEN = (0.75f);
	public static final float FADE_OUT_GAMEOVER_SCREEN = (0.75f);

    public static final float FADE_OUT_MENU = (0.25f);

	public static final long TIEMPO_NEW_STAGE = 2100;
	public static final long TIEMPO_ESPERA_MP = 5;
	public static final long TIEMPO_GAME_OVER = 2500;
	
	public static final long DELAY_STAGE = 1500;
	// Sonidos
	public static final int sndExplosionIndex = 0;
	/**
	 * Sound indices run without gaps from sndExplosionIndex at 0 to sndPick2Index at 14, fifteen
	 * in all, and no two share a value; a new sound would take 15.
	 */
	public static final int sndDisparoIndex = 1;
	public static final int sndBloqueRotoIndex = 2;
	public static final int sndPremioTocadoIndex = 3;
	public static final int sndVidaIndex = 4;
	public static final int sndVidaMenosIndex = 5;
	public static final int sndGameOverIndex = 6;
	public static final int sndNacerIndex = 7;
	public static final int sndMedicinaIndex = 8;
	public static final int sndMarchaIndex = 9;
	public static final int sndAparecePremioIndex = 10;
	public static final int sndNacerEnemigoIndex = 11;
    public static final int sndPickIndex = 12;
    public static final int sndStageSelectedIndex = 13;
	public static final int sndPick2Index = 14;
	
	/**
	 * GameActivity passes this to InterstitialAd.setAdUnitId for the full-screen ad.
	 */
	public static final String AD_FULLSCREEN_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final int CANT_AMETRALLADORAS = 4;
	public static final int CANT_ENEMIGOS = 12;
	
	/**
	 * Not a compile-time constant, because Math.max is a method call, so it is computed at
	 * initialization: max(max(6, 7), max(8, 9)) = 9. It can name velProyectil1 to velProyectil4
	 * before their declarations only through the Constantes qualifier, and since those are
	 * constant variables their real values are used.
	 */
	public static final float maxVelProyectil = Math.max(Math.max(Constantes.velProyectil1, Constantes.velProyectil2), Math.max(Constantes.velProyectil3, Constantes.velProyectil4));
    /**
     * MathUtils.ceil returns an int that is widened back to float: ceil(9 / 3) = 3.
     */
    public static final float velocidadBajaProyectil = MathUtils.ceil(maxVelProyectil/3f);
	/**
	 * The largest weapon power, max(max(3, 1), max(6, 12)) = 12, comes from potenciaFuego.
	 */
	public static final float maxPotenciaProyectil = Math.max(Math.max(potenciaBazooka, potenciaMisil), Math.max(potenciaHacha, potenciaFuego));
    /**
     * ceil(12 / 3) = 4.
     */
    public static final float potenciaBajaProyectil = MathUtils.ceil(maxPotenciaProyectil/3f);
	
	public static final float velTankHigh = 3;
	public static final float velTankMedium = 2.45f;
	public static final float velTankLow = 2.2f;
	
	/**
	 * Raising any of these changes maxVelProyectil, velocidadBajaProyectil and CTE_VEL_PROY with
	 * it.
	 */
	public static final float velProyectil1 = 6f;
	public static final float velProyectil2 = 7f;
	public static final float velProyectil3 = 8f;
	public static final float velProyectil4 = 9f;
	
	
    /**
     * Six entries, as many as the MUNDO_ constants, whose values run from 1 to 6 rather than from
     * 0.
     */
    int[] TILE_VACIO_BY_MUNDO = new int[] {6, 8, 9, 10, 11, 12};
    public static final String STR_TILE_TIPO_VACIO = "vacio";
    public static final String STR_TILE_TIPO_BLOQUEANTE = "bloqueante";
    public static final String STR_TILE_TIPO_LODO = "lodo";
    public static final String STR_TILE_TIPO_AGUA = "agua";
    public static final String STR_TILE_TIPO_LADRILLO = "ladrillo";
    public static final String STR_TILE_TIPO_ARBOL = "arbol";
    public static final String STR_TILE_TIPO_PIEDRA = "piedra";
    public static final String STR_TILE_TIPO_NIEVE = "nieve";
    public static final Integer MUNDO_GRIS = 1;
    public static final Integer MUNDO_AZUL = 2;
    public static final Integer MUNDO_MARRON = 3;
    public static final Integer MUNDO_ESMERALDA = 4;
    public static final Integer MUNDO_VIOLETA = 5;
    public static final Integer MUNDO_NEGRO = 6;
    
	/**
	 * Directions are numbered clockwise from north, so (s + 1) % 4 is the next direction clockwise
	 * and (s + 2) % 4 is the opposite one.
	 */
	public final static int SENTIDO_NORTE = 0;
	public final static int SENTIDO_ESTE = 1;
	public final static int SENTIDO_SUR = 2;
	public final static int SENTIDO_OESTE = 3;

	/**
	 * One unseeded Random shared by all readers, so sequences differ between runs and every caller
	 * draws from the same stream.
	 */
	public static final Random random = new Random();
	/**
	 * Works only because it is declared after maxVelProyectil: 255 / 9 * 0.75 = 21.25. If it were
	 * moved above, it would read 0 and the result would be infinity.
	 */
	public static final float CTE_VEL_PROY = 255/Constantes.maxVelProyectil * 0.75f;
	/**
	 * 255 / 12 * 0.75 = 15.9375, with the same dependence on declaration order.
	 */
	public static final float CTE_POTENCIA_PROY = 255/Constantes.maxPotenciaProyectil * 0.75f;
	public static final float fixFontY = 10;

    Color colorSpace = new Color(1, 1, 0, 1);

    /**
     * Four descending values, 12, 9, 6 and 3, that sum to 30.
     */
    int[] distribucionPremio = {12, 9, 6, 3};

    // Textos por idioma: [0] ingles, [1] español
    String[][] strItemsMainMenu = {{"NEW GAME", "PLAYERS", "ENGLISH", "RATE", "SHARE"},
            {"NUEVA PARTIDA", "JUGADORES", "SPANISH", "CALIFICAR", "COMPARTIR"}};
    String[] strPlayAgain = {"PLAY AGAIN", "NUEVO JUEGO"};
    String[] strGoMainMenu = {"MAIN MENU", "IR A MENU"};
    /**
     * The outer index picks the language and the inner index the entry; both rows keep the same
     * length and order, so an entry index names the same item in either language.
     */
    String[][] strItemsPlayersMenu = {{"1 PLAYER", "1 PLAYER+1 CPU", "1 PLAYER+2 CPU", "1 PLAYER+3 CPU"},
            {"1 PLAYER", "1 PLAYERS+1 CPU", "1 PLAYER+2 CPU", "1 PLAYER+3 CPU"}};
    String[][] strItemsOptionsMenu = {{"SOUND: ", "VIBRATION: ", "LANGUAGE: "}, {"SONIDO: ", "VIBRACION: ", "IDIOMA: "}};
    String[] strShare = {"SHARE:", "COMPARTIR:"};
    /**
     * In each language row the English option comes first and the Spanish option second.
     */
    String[][] strLanguage = {{"ENGLISH", "SPANISH"}, {"INGLES", "ESPA\u00d1OL"}};
    /**
     * Inner index 0 is the yes text and index 1 the no text, the same in strVibrationEnabled.
     */
    String[][] strSoundEnabled = {{"YES", "NO"}, {"SI", "NO"}};
    String[][] strVibrationEnabled = {{"YES", "NO"}, {"SI", "NO"}};

    /**
     * Both rows hold the same four library colours, Color's own shared constants, so writing into
     * an element changes those constants for the whole program.
     */
    Color[][] COLORES_ENERGIA = {{Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN},
            {Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN}};
    /**
     * Five entries for difficulty indices 0 to 4, rising by one from 4 to 8.
     */
    int[] cantEnemigosPorLoteByDificultad = {4, 5, 6, 7, 8};

    String[] STR_NOMBRE = {"NAME: ", "NOMBRE: "};
    String[] STR_DISPAROS_SIMULTANEOS = {"SHOTS: ", "DISPAROS: "};
    String[] STR_NACIONALIDAD = {"COUNTRY: ", "PAIS: "};
    String[] STR_ENERGIA = {"ENERGY: ", "ENERGIA: "};
    String[] STR_VELOCIDAD_TANQUE = {"TANK SPEED: ", "VEL.TANQUE: "};
    String[] STR_SPLASH_TOUCH_SCREEN = {"TOUCH SCREEN TO START", "TOCA LA PANTALLA PARA COMENZAR"};
    String[] STR_SELECT_TANK = {"SELECT YOUR CHARACTER", "ELIGE TU PERSONAJE"};
    String[] STR_SELECT_STAGE = {"SELECT STAGE", "ELIGE EL NIVEL"};
    String[] ANTERIOR_BTN = {"Previous", "Anterior"};
    String[] SIGUIENTE_BTN = {"Next", "Siguiente"};
    String[] STR_LEADERBOARD_TITLE = {"Leaderboard", "Tabla de posiciones"};
    String[] STR_ACHIEVEMENTS_TITLE = {"Achievements", "Logros"};
    String[] STR_GAME_OVER_MSG = {"Really bad!", "Realmente pesimo!"};
    String[] STR_SHOTS_INTERFACE = {"SHOOTS: ", "DISPAROS: "};
    String[] STR_ARMAS_INTERFACE = {"AMMO", "ARMAS"};
    String[] STR_ENEMIGOS_DESTRUIDOS = {"Enemies killed: ", "Enemigos destruidos: "};

    /**
     * Fixed colours given as RGBA floats in 0..1; all are opaque except white, whose alpha is
     * 0.75.
     */
    Color midnightBlue = new Color(0.17254902f, 0.24313726f, 0.3137255f, 1f);
    Color sunFlower = new Color(0.94509804f, 0.76862746f, 0.05882353f, 1f);
    Color peterRiver = new Color(0.20392157f, 0.59607846f, 0.85882354f, 1f);
    Color greenSea = new Color(0.08627451f, 0.627451f, 0.52156866f, 1f);
    Color emerald = new Color(0.18039216f, 0.8f, 0.44313726f, 1f);
    Color alizarin = new Color(0.90588236f, 0.29803923f, 0.23529412f, 1f);
    Color wisteria = new Color(0.5568628f, 0.26666668f, 0.6784314f, 1f);
    Color concrete = new Color(0.58431375f, 0.64705884f, 0.6509804f, 1f);
    Color silver = new Color(0.7411765f, 0.7647059f, 0.78039217f, 1f);
    Color asbestos = new Color(0.49803922f, 0.54901963f, 0.5529412f, 1f);
    Color nephritis = new Color(0.15294118f, 0.68235296f, 0.3764706f, 1f);
    Color orange = new Color(0.9529412f, 0.6117647f, 0.07058824f, 1f);
    Color white = new Color(1f, 1f, 1f, 0.75f);
    Color orangeLight = new Color(1f, 0.68235296f, 0.4745098f, 1f);
}
