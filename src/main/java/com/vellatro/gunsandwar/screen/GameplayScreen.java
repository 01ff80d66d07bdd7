/*
 * Runs one stage of the tank game. Each frame, render calls update and then paint. update moves
 * enemies, allies, machine guns and bullets, rebuilds the spatial hash and resolves collisions.
 * paint draws the map layers, the sprites and the two side panels. Enemies wait in the queue
 * enemigosTotales and move a few at a time into the active batch loteEnemigos, and prizes drop as
 * the queue shrinks. The ColisionListener callbacks change energy, lives, scores, flags and prize
 * effects; update then reads the flag and game-over state they leave to choose the stage change or
 * the game-over screen.
 */
package com.vellatro.gunsandwar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad.TouchpadStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.ColisionListener;
import com.vellatro.gunsandwar.collision.SpatialManager;
import com.vellatro.gunsandwar.domain.Ametralladora;
import com.vellatro.gunsandwar.domain.Ametralladora.EstadoAmetralladora;
import com.vellatro.gunsandwar.domain.AmetralladoraFactory;
import com.vellatro.gunsandwar.domain.Arma;
import com.vellatro.gunsandwar.domain.ArmaFactory;
import com.vellatro.gunsandwar.domain.ArmaTipo;
import com.vellatro.gunsandwar.domain.EstadoTanque;
import com.vellatro.gunsandwar.domain.GameObject;
import com.vellatro.gunsandwar.domain.GameOverListener;
import com.vellatro.gunsandwar.domain.MyStage;
import com.vellatro.gunsandwar.domain.Player;
import com.vellatro.gunsandwar.domain.Premio;
import com.vellatro.gunsandwar.domain.Premio.EstadoPremio;
import com.vellatro.gunsandwar.domain.PremioFactory;
import com.vellatro.gunsandwar.domain.Proyectil;
import com.vellatro.gunsandwar.domain.Proyectil.EstadoProyectil;
import com.vellatro.gunsandwar.domain.Sentido;
import com.vellatro.gunsandwar.domain.TipoGameObject;
import com.vellatro.gunsandwar.domain.Trofeo;
import com.vellatro.gunsandwar.domain.Trofeo.EstadoTrofeo;
import com.vellatro.gunsandwar.domain.Trofeo.TipoTrofeo;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.domain.tanques.Tanque;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueBuenoTipo;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigoFactory;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigoTipo;
import com.vellatro.gunsandwar.view.ButtonTouchPad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GameplayScreen extends BaseScreen implements InputProcessor,ColisionListener,GameOverListener{
	
	/**
	 * Frames a CPU ally still runs its tank's own ia() instead of inteligenciaArtificialPlayer. It
	 * is set to 50 when the ally has no enemy to target and drops by one each frame. A missing key
	 * reads as null, which the caller treats as zero.
	 */
	private Map<Tanque,Integer> pilaIA=new HashMap<Tanque, Integer>();
	/**
	 * Scratch list that recalcularEnemigosVivos clears and refills each frame, so the finished
	 * enemies can be removed after the scan.
	 */
	private LinkedList<Tanque> enemigosMuertos=new LinkedList<Tanque>();
	private PremioFactory pFactory=new PremioFactory();
	private Trofeo banderinLocal=null;
	private TextureRegion sp_miniTankEnemigo=null;
	private Trofeo trofeoEnemigo=null;
	/**
	 * Time in milliseconds at which aparecerBanderin showed the enemy flag; update measures the
	 * wait before the automatic capture from it.
	 */
	private long tTrofeo;
	/**
	 * Zero means no stage-change timer is running; any other value is the start time in
	 * milliseconds, set either by capturing the flag or by the timeout in update.
	 */
	private long tInicioCambioStage=0;
	/**
	 * Index into Constantes.distribucionPremio of the next queue size that drops a prize.
	 */
	private int currentPremio=0;
	/**
	 * Reset at the start of every update, and at most 1 afterwards, because the counting loop
	 * breaks at the first human tank with lives left.
	 */
	private int cantPlayersVivos=0;
	private ButtonTouchPad btnFire;
	private Touchpad touchpad;
	private List<Player> players=new ArrayList<Player>();
	/**
	 * Only the most recent key is tracked: keyDown stores it and keyUp resets it to -1, so
	 * releasing any key clears it.
	 */
	private int keyPressed=-1;
	/**
	 * Per-pointer touch flags indexed by pointer id; the touch handlers write only ids below
	 * cantMaxMultiTouch, so larger ids cannot overrun the arrays.
	 */
	private boolean isTouchUp[]=new boolean[Constantes.cantMaxMultiTouch];
	private boolean isTouchDown[]=new boolean[Constantes.cantMaxMultiTouch];
	
	private Image imgArmaActual;
	private ImageButton btnSiguienteArma;
	/**
	 * Becomes true once aparecerBanderin has shown the enemy flag in this stage, so the flag is
	 * not placed again each frame.
	 */
	private boolean existeTrofeo;
	private boolean trofeoConquistado;
	private boolean isKeyDown=false;
	protected TanqueBuenoTipo tipoTanque;
	private MyStage escenario;
	private List<TanqueEnemigo> loteEnemigos;
	private Queue<TanqueEnemigo> enemigosTotales;
	private ArrayList<Premio> premios;
	private List<Ametralladora> ametralladoras;

	/**
	 * Builds the stage around a Player passed in, keeping its tank and score, then adds random CPU
	 * allies, the enemy queue, machine guns, controls and camera. crearPanelArmas reads
	 * players.get(0), so the player list must be filled before it runs.
	 */
	public GameplayScreen(GunsAndWarGame game,Player _player){
		super(game);
		// 624 matches the play-field size used for positions throughout this class; the spatial
		// grid is set up again for each new screen.
		SpatialManager.getInstance().setup(624, 624, 78);
		tipoTanque=_player.getTanque().getTipo();
		// Map numbers wrap into 1..CANT_STAGES: if CANT_STAGES were 4, currentStage 5 would load
		// map 5%4+1 = 2.
		escenario=new MyStage(game.currentStage%Constantes.CANT_STAGES+1);
		currentPremio=0;
		loteEnemigos=new ArrayList<TanqueEnemigo>();
		enemigosTotales=new LinkedList<TanqueEnemigo>();
		TanqueEnemigoFactory enemigosFactory=new TanqueEnemigoFactory();
		// The random enemies are queued first and the boss last, so the boss only leaves the queue
		// after every other enemy has entered the batch.
		for (int i = 0; i < Constantes.CANT_ENEMIGOS; i++) {
			TanqueEnemigo te=enemigosFactory.getTanqueAleatorio();
			te.setInitialParameters();
			enemigosTotales.add(te);
		}
		//JEFE
		TanqueEnemigo te=enemigosFactory.crearTanque(TanqueEnemigoTipo.JEFE);
		te.setInitialParameters();
		enemigosTotales.add(te);
		crearTrofeo();
		crearTrofeoEnemigo();
		crearMiniTankEnemigo();
		premios=new ArrayList<Premio>();
		players=new ArrayList<Player>();
		players.add(_player);
		int i=1;
		// i counts allies added so far and only grows on a successful draw, so the loop keeps
		// drawing until cantPlayers-1 allies exist. Allies differ from the human's tank type but
		// may repeat each other's types.
		while(i< game.cantPlayers) {
			// nextInt() can be negative, so the remainder can be negative too; Math.abs turns it
			// into a valid index from 0 to length-1.
			TanqueBuenoTipo tbt=TanqueBuenoTipo.values()[Math.abs(Constantes.random.nextInt()%TanqueBuenoTipo.values().length)];
			if(!tbt.equals(_player.getTanque().getTipo())){
				Player player=new Player(tbt);
				player.setCpu(true);
				// A new ally is turned north before resetPositions places it.
				player.getTanque().girar(Sentido.NORTE);
				player.getTanque().resetPositions();
				players.add(player);
				++i;
			}
		}
		AmetralladoraFactory amFactory=new AmetralladoraFactory();
		ametralladoras=new ArrayList<Ametralladora>();
		for (i = 0; i < Constantes.CANT_AMETRALLADORAS; i++) {
			ametralladoras.add(amFactory.crearAmetralladora(i));
		}
		cargarJoystick();
		crearPanelArmas();
		game.gameover=false;
		// In portrait the camera centre sits lower (y 280 instead of 312). cargarJoystick reads
		// these camera values, so they must be set before it runs.
		if(game.portrait){
			game.camara.position.x=312;
			game.camara.position.y=280;
		}
		else{
			game.camara.position.x=312;
			game.camara.position.y=312;
		}
		game.camara.update();
		game.batch.setProjectionMatrix(game.camara.combined);
		// This screen sits first in the multiplexer and every one of its input handlers returns
		// false, so each key and touch event still reaches game.stage after it.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor( this );
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor( multiplexer );
	}
	
	
	/**
	 * Starts a fresh game from a chosen tank type: it creates a new human Player with
	 * setCpu(false) and otherwise repeats the other constructor's setup.
	 */
	public GameplayScreen(GunsAndWarGame game,TanqueBuenoTipo tipoTanque){
		super(game);
		SpatialManager.getInstance().setup(624, 624, 78);
		this.tipoTanque=tipoTanque;
		escenario=new MyStage(game.currentStage%Constantes.CANT_STAGES+1);
		currentPremio=0;
		loteEnemigos=new ArrayList<TanqueEnemigo>();
		enemigosTotales=new LinkedList<TanqueEnemigo>();
		TanqueEnemigoFactory enemigosFactory=new TanqueEnemigoFactory();
		int i=0;
		for (i = 0; i < Constantes.CANT_ENEMIGOS; i++) {
			TanqueEnemigo te=enemigosFactory.getTanqueAleatorio();
			te.setInitialParameters();
			enemigosTotales.add(te);
		}
		//JEFE
		TanqueEnemigo te=enemigosFactory.crearTanque(TanqueEnemigoTipo.JEFE);
		te.setInitialParameters();
		enemigosTotales.add(te);
		crearTrofeo();
		crearTrofeoEnemigo();
		crearMiniTankEnemigo();
		premios=new ArrayList<Premio>();
		// The field initializer has already made players non-null, so in practice the list is
		// cleared rather than replaced.
		if(players!=null){
			players.clear();
		}
		else{
			players=new ArrayList<Player>();
		}
		Player _player=new Player(tipoTanque);
		_player.setCpu(false);
		players.add(_player);
		i=1;
		while(i< game.cantPlayers) {
			TanqueBuenoTipo tbt=TanqueBuenoTipo.values()[Math.abs(Constantes.random.nextInt()%TanqueBuenoTipo.values().length)];
			if(!tbt.equals(_player.getTanque().getTipo())){
				Player player=new Player(tbt);
				player.setCpu(true);
				player.getTanque().girar(Sentido.NORTE);
				player.getTanque().resetPositions();
				players.add(player);
				++i;
			}
		}
		AmetralladoraFactory amFactory=new AmetralladoraFactory();
		ametralladoras=new ArrayList<Ametralladora>();
		for (i = 0; i < Constantes.CANT_AMETRALLADORAS; i++) {
			ametralladoras.add(amFactory.crearAmetralladora(i));
		}
		cargarJoystick();
		crearPanelArmas();
		game.gameover=false;
		if(game.portrait){
			game.camara.position.x=312;
			game.camara.position.y=280;
		}
		else{
			game.camara.position.x=312;
			game.camara.position.y=312;
		}
		game.camara.update();
		game.batch.setProjectionMatrix(game.camara.combined);
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor( this );
		multiplexer.addProcessor(game.stage);
		Gdx.input.setInputProcessor( multiplexer );
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		paint(delta);
	}
	
	/**
	 * Order matters here: prizes and the whole simulation update before the controls are read. The
	 * controls therefore set the direction and movement for the next frame's act, and the win and
	 * game-over checks see this frame's collisions.
	 */
	private void update(float delta){
		game.stage.act(delta);
		banderinLocal.act(delta);
		trofeoEnemigo.act(delta);
		cantPlayersVivos=0;
		updatePremios(delta);
		updateLogicaGamePlay(delta);
		
		//Controles
		if(players.get(0).getTanque().getEstado().equals(EstadoTanque.NORMAL)||players.get(0).getTanque().getEstado().equals(EstadoTanque.GRACIA)){
			// && binds tighter than ||, so the touchpad moves south only when its Y is negative
			// and outweighs X, while the DOWN key alone is enough. For example, knob (0.3, -0.8)
			// gives south here, and the horizontal test below fails because |0.3| < |0.8|. The
			// vertical and horizontal blocks are separate, so two arrow keys can both fire and the
			// later turn wins.
			if(touchpad.getKnobPercentY()<0 && Math.abs(touchpad.getKnobPercentY())>Math.abs(touchpad.getKnobPercentX())||Gdx.input.isKeyPressed(Keys.DOWN)){
				players.get(0).getTanque().girar(Sentido.SUR);
				players.get(0).getTanque().setEstaMoviendose(true);
			}
			else{
				if(touchpad.getKnobPercentY()>0 && Math.abs(touchpad.getKnobPercentY())>Math.abs(touchpad.getKnobPercentX())||Gdx.input.isKeyPressed(Keys.UP)){
					players.get(0).getTanque().girar(Sentido.NORTE);
					players.get(0).getTanque().setEstaMoviendose(true);
				}
			}
			if(touchpad.getKnobPercentX()<0&& Math.abs(touchpad.getKnobPercentX())>Math.abs(touchpad.getKnobPercentY())||Gdx.input.isKeyPressed(Keys.LEFT)){
				players.get(0).getTanque().girar(Sentido.OESTE);
				players.get(0).getTanque().setEstaMoviendose(true);
			}
			else{
				if(touchpad.getKnobPercentX()>0&& Math.abs(touchpad.getKnobPercentX())>Math.abs(touchpad.getKnobPercentY())||Gdx.input.isKeyPressed(Keys.RIGHT)){
					players.get(0).getTanque().girar(Sentido.ESTE);
					players.get(0).getTanque().setEstaMoviendose(true);
				}
			}
		}
		// Firing is not limited by the tank state, unlike movement, so the fire button or A works
		// in any state.
		if(btnFire.getBtn().isPressed()||Gdx.input.isKeyPressed(Keys.A)){
			players.get(0).getTanque().disparar();
		}
		// Only human tanks count: the game ends when no human-controlled tank has lives left, even
		// if CPU allies are still alive.
		if(!game.gameover){
			for (Player p : players) {
				if(p.getTanque().getLives()>0 && !p.isCpu()){
					++cantPlayersVivos;
					break;
				}
			}
			if(cantPlayersVivos==0){
				game.gameover=true;
			}
		}
	

		// The stage is won only once both the queue and the active batch are empty; the enemy flag
		// appears once, and the stage advances 3000 ms after it appears, or 1500 ms after capture
		// sets tInicioCambioStage.
		if(enemigosTotales.isEmpty() && loteEnemigos.isEmpty()){
			// The flag is placed on the first frame after the last enemy is gone.
			if(!existeTrofeo){
				aparecerBanderin();
			}
			else{
				// tInicioCambioStage==0 keeps the timer from restarting when capture has already
				// stamped it.
				if(System.currentTimeMillis()-tTrofeo>Constantes.T_BANDERIN && tInicioCambioStage==0)
				{
					trofeoConquistado=true;
					tInicioCambioStage=System.currentTimeMillis();
				}
				// Both conditions are needed: trofeoConquistado alone would switch stages at once,
				// without waiting out DELAY_STAGE.
				if(trofeoConquistado && System.currentTimeMillis()-tInicioCambioStage>Constantes.DELAY_STAGE){
					// Same wrap formula as the constructor, so the stage index stays within
					// 1..CANT_STAGES.
					game.currentStage=(game.currentStage%Constantes.CANT_STAGES+1);
					trofeoConquistado=false;
					existeTrofeo=false;
					tInicioCambioStage=0;
					game.actionResolver.openInterstitialAds();
					game.setScreen(new NuevoNivelScreen(game,players.get(0)));
				}
			}
		}
		else{
			// This branch runs only while enemies remain in the queue or batch, so once both are
			// empty the flag and stage change take over and a game over does not open the
			// game-over screen.
			if(game.gameover){
				MusicHandler.reproducirSonido(MusicHandler.soundGameOver);
				game.setScreen(new GameOverScreen(game,players.get(0).getTanque()));
			}
		}
		
		//Volver al menu principal
		if(isKeyDown && keyPressed==Keys.M || (isKeyDown && keyPressed==Keys.MENU)){ 
			// The menu opens while M or MENU is the stored key; keyUp resets keyPressed, so the
			// key has to be held down until update runs.
			game.setScreen(new MainMenuScreen(game));
		}
		if(isKeyDown && (keyPressed==Keys.B || keyPressed==Keys.BACK)){
			game.setScreen(new MainMenuScreen(game));
		}
		
		
	}
	
	private void updatePremios(float delta){
		for (Premio p : premios) {
			p.act(delta);
		}
	}
	
	/**
	 * Rebuilds the weapon panel on the shared stage: any earlier image is removed before the new
	 * one is added, and the next-weapon button cycles player 0's weapon and refreshes the image.
	 */
	private void crearPanelArmas(){
		//Panel de Armas
		if(imgArmaActual!=null){
			imgArmaActual.remove();
		}
		imgArmaActual=new Image(players.get(0).getTanque().getArmaActual().getImgGrande());
		Drawable up=new TextureRegionDrawable(game.resources.atlas.next);
		Drawable down=new TextureRegionDrawable(game.resources.atlas.nextDown);
		btnSiguienteArma=new ImageButton(up, down);
		imgArmaActual.setPosition(822,474);
		// The button is placed right after the image's right edge, on the same row at y 474.
		btnSiguienteArma.setPosition(imgArmaActual.getX()+imgArmaActual.getWidth(),474);
		btnSiguienteArma.addListener(new ClickListener(){ 
            public void clicked(InputEvent event, float x, float y) { 
                players.get(0).getTanque().siguienteArma();
                actualizarImagenArma();
            }
		});
		game.stage.addActor(imgArmaActual);
		game.stage.addActor(btnSiguienteArma);
	}
	
	private void actualizarImagenArma(){
		imgArmaActual.setDrawable(game.resources.atlas.getDrawable(players.get(0).getTanque().getArmaActual().getImgGrande()));
	}
	
	/**
	 * glClearColor is set after glClear, so the black set here takes effect from the next frame's
	 * clear onward.
	 */
	private void paint(float delta){
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl20.glClearColor(0, 0, 0, 1);
		game.batch.begin();
		// Map layer 0 goes under the tanks and layer 1 over them, so the second layer can hide
		// tanks that drive beneath it.
		escenario.paint(game.batch,0);
		for (Player player : players) {
			player.getTanque().dibujar(game.batch, escenario, game.camara);
		}
		for (TanqueEnemigo te : loteEnemigos) {
			te.dibujar(game.batch, escenario, game.camara);
		}
		escenario.paint(game.batch,1);
		
		drawBanderin(delta);
		drawBanderinEnemigo(delta);
		drawPremios(delta);
		for (Ametralladora a : ametralladoras) {
			a.paint(game.batch, delta);
		}
		//Estado actual de los Tanques
		drawInterface();
		
		// The batch is ended before stage.draw, so the joystick, fire button and weapon panel are
		// drawn on top of everything in the batch.
		game.batch.end();
		game.stage.draw();
	}
	
	/**
	 * Draws the two side panels by moving a y cursor down one font line height per row. The left
	 * panel shows stage, high score, score, lives per player and the enemies still queued; the
	 * right panel shows weapon icons, shots fired and the immobility timer.
	 */
	private void drawInterface(){
		float yPanelIzquierdo=Constantes.INIT_POS_Y_INTERFACE;
		float yPanelDerecho=Constantes.INIT_POS_Y_INTERFACE;
		float posXPanelIzquierdo=Constantes.INIT_POS_X_INTERFACE;
		Tanque t=players.get(0).getTanque();
		// The left panel is drawn at TRASLACION_X, with its top edge aligned to y 624.
		game.batch.draw(game.resources.atlas.panelInterface,Constantes.TRASLACION_X,624-game.resources.atlas.panelInterface.getRegionHeight());
		game.resources.fontPanel.setColor(Color.RED);
		game.resources.fontPanel.draw(game.batch, "STAGE " , posXPanelIzquierdo, yPanelIzquierdo);
		game.resources.fontPanel.setColor(Color.WHITE);
		// currentStage is shown plus one.
		game.resources.fontPanel.draw(game.batch, (game.currentStage+1)+"", game.resources.fontPanel.getBounds("STAGE ").width+posXPanelIzquierdo, yPanelIzquierdo);
		yPanelIzquierdo-=game.resources.fontPanel.getLineHeight();
		game.resources.fontPanel.setColor(Color.RED);
		game.resources.fontPanel.draw(game.batch, "HIGH", posXPanelIzquierdo, yPanelIzquierdo);//High Score
		yPanelIzquierdo-=game.resources.fontPanel.getLineHeight();
		game.resources.fontPanel.draw(game.batch, "SCORE", posXPanelIzquierdo, yPanelIzquierdo);//Score
		yPanelIzquierdo-=game.resources.fontPanel.getLineHeight();
		game.resources.fontPanel.setColor(Color.WHITE);
		game.resources.fontPanel.draw(game.batch,game.highScore+"", posXPanelIzquierdo, yPanelIzquierdo);
		yPanelIzquierdo-=game.resources.fontPanel.getLineHeight();
		
		game.resources.fontPanel.setColor(Color.RED);
		game.resources.fontPanel.draw(game.batch, "SCORE:"+players.get(0).getPuntos(), posXPanelIzquierdo, yPanelIzquierdo);
		game.resources.fontPanel.setColor(Color.WHITE);
		game.resources.fontPanel.draw(game.batch,players.get(0).getPuntos()+"", game.resources.fontPanel.getBounds("SCORE:").width+posXPanelIzquierdo, yPanelIzquierdo);
		
		
		// Leaves an extra 30 pixels between the score rows and the list of mini tanks.
		yPanelIzquierdo=yPanelIzquierdo-game.resources.fontPanel.getLineHeight()-30;
		
		float yMiniPlayers=yPanelIzquierdo;
		// One row per player: the cursor drops by the mini-sprite height before drawing, and the
		// lives text is raised by lineHeight/1.25 so it sits beside the sprite rather than under
		// it.
		for (Player p : players) {
			yMiniPlayers-=p.getTanque().getSpMiniTank().getRegionHeight();
			game.batch.draw(p.getTanque().getSpMiniTank(), posXPanelIzquierdo, yMiniPlayers);
			game.resources.fontPanel.draw(game.batch, " X "+p.getTanque().getLives(), posXPanelIzquierdo+p.getTanque().getSpMiniTank().getRegionWidth(),yMiniPlayers+game.resources.fontPanel.getLineHeight()/1.25f);
		}
		yMiniPlayers-=sp_miniTankEnemigo.getRegionHeight();
		game.batch.draw(sp_miniTankEnemigo, posXPanelIzquierdo, yMiniPlayers);
		game.resources.fontPanel.setColor(Color.WHITE);
		// The number shown is the queue size only, so enemies already in the active batch are not
		// counted.
		game.resources.fontPanel.draw(game.batch, " X "+enemigosTotales.size(), posXPanelIzquierdo+sp_miniTankEnemigo.getRegionWidth(),yMiniPlayers+game.resources.fontPanel.getLineHeight()/1.25f);//Tanques Enemigos Restantes
		//fin estado actual de los Tanques
		
		//panel Derecho
		float posXPanelDerecho=634;
		// The right panel starts at x 624, just right of the 624-pixel play field, and its text is
		// placed at x 634.
		game.batch.draw(game.resources.atlas.panelInterface,624,624-game.resources.atlas.panelInterface.getRegionHeight());
		game.resources.fontDisplay.setColor(Color.RED);
		game.resources.fontDisplay.draw(game.batch, Constantes.STR_ARMAS_INTERFACE[game.currentLanguageIndex], posXPanelDerecho,yPanelDerecho);
		
		// The weapon icon grid starts one line below the large current-weapon image.
		yPanelDerecho=imgArmaActual.getY();
		yPanelDerecho-=game.resources.fontDisplay.getLineHeight();
		int indiceArma=0;
		for (Arma a : t.getArmas()) {
			// Icons are laid out three per row, with a new row whenever the index is a multiple of
			// 3. For example, index 4 gives resto 1: the second icon of the second row, shifted
			// right by one icon width.
			int resto=indiceArma%3;
			if(resto==0){
				yPanelDerecho-=a.getImg().getRegionHeight()*1.25f;
			}
			game.batch.draw(a.getImg(), posXPanelDerecho+(a.getImg().getRegionWidth()*resto)+2, yPanelDerecho);
			++indiceArma;
		}
		yPanelDerecho-=game.resources.fontDisplay.getLineHeight();
		game.resources.fontDisplay.setColor(Color.RED);
		game.resources.fontDisplay.draw(game.batch, Constantes.STR_SHOTS_INTERFACE[game.currentLanguageIndex], posXPanelDerecho,yPanelDerecho);
		yPanelDerecho-=game.resources.fontDisplay.getLineHeight();
		game.resources.fontDisplay.setColor(Color.WHITE);
		game.resources.fontDisplay.draw(game.batch, t.getShotsFired().toString(), posXPanelDerecho,yPanelDerecho);
		yPanelDerecho-=game.resources.fontDisplay.getLineHeight();
		// The immobility countdown is drawn only while the tank is INMOVIL; the line is still
		// skipped afterwards so the layout stays the same.
		if(t.getEstado().equals(EstadoTanque.INMOVIL)){
			game.resources.fontDisplay.draw(game.batch, t.getTiempoInmovil(), posXPanelDerecho,yPanelDerecho);
		}
		
		yPanelDerecho-=game.resources.fontDisplay.getLineHeight();
		//fin panel derecho
	}
	
	private void drawPremios(float delta){
		for (Premio p : premios) {
			p.dibujar(game.batch,delta);
		}
	}
	
	/**
	 * Places the enemy flag at a random point with x in 0..623 and y in 312..623, the upper half
	 * of the field. It enables the flag, resets it to NORMAL and stamps tTrofeo for the capture
	 * timeout.
	 */
	private void aparecerBanderin(){
		float ranPosX=Math.abs(Constantes.random.nextInt()%624);
		float ranPosY=Math.abs(Constantes.random.nextInt()%312)+312;
		trofeoEnemigo.setPosition(ranPosX, ranPosY);
		trofeoEnemigo.setEnabled(true);
		trofeoEnemigo.setEstado(EstadoTrofeo.NORMAL);
		existeTrofeo=true;
		tTrofeo=System.currentTimeMillis();
	}
	
	private void cargarLoteDeEnemigos(){
		// The target batch size comes from the per-difficulty table indexed by map number minus
		// one. If the batch is already at or above it, faltan is zero or negative and nothing is
		// moved.
		int faltan=Constantes.cantEnemigosPorLoteByDificultad[escenario.getMundo()-1]-loteEnemigos.size();
		// Capping faltan at the queue size keeps remove() from running on an empty queue.
		faltan=Math.min(faltan, enemigosTotales.size());
		if(!enemigosTotales.isEmpty()){
			for (int i = 0; i < faltan; i++) {
				TanqueEnemigo te=enemigosTotales.remove();
				loteEnemigos.add(te);
				if(enemigosTotales.size()>0){
					// A prize drops when the queue shrinks to the next listed size. Only the entry
					// at currentPremio is checked, so the sizes must be listed in falling order:
					// with {15, 10, 5}, a prize drops as the queue goes from 16 to 15, then 11 to
					// 10, then 6 to 5. The check is skipped once the queue is empty.
					if(currentPremio<Constantes.distribucionPremio.length && enemigosTotales.size()==Constantes.distribucionPremio[currentPremio]){
						generarPremio();
						++currentPremio;
					}
				}
			}
		}
	}

	/**
	 * Places a random prize with x in 0..623 and y in 0..311, the lower half of the field, and
	 * plays the prize sound.
	 */
	private void generarPremio(){
		int ranPosX=Math.abs(Constantes.random.nextInt()%624);
		int ranPosY=Math.abs(Constantes.random.nextInt()%312);
		Premio p=pFactory.crearPremioAleatorio();
		p.setX(ranPosX);
		p.setY(ranPosY);
		p.setEnabled(true);
		premios.add(p);
		MusicHandler.reproducirSonido(MusicHandler.soundAparicionPremio);
	}
	
	/**
	 * Order of the frame: top up the batch, move the player tanks and guns, steer the CPU allies,
	 * run enemy AI and movement, run gun AI, then rebuild the spatial hash and test collisions.
	 * Bullets advance only after the collision tests, so each test uses positions from the
	 * previous advance.
	 */
	private void updateLogicaGamePlay(float delta){
		cargarLoteDeEnemigos();
		//Actualizo el Tanque
		for (Player player : players) {
			player.getTanque().act(delta,escenario);
		}
		for (Ametralladora a : ametralladoras) {
			a.act(delta);
		}
		//CPU
		if(!game.gameover){
			// i counts CPU allies only, so the first ally targets loteEnemigos.get(0), the second
			// targets index 1, and so on.
			int i=0;
			for (Player player : players) {
				if(player.isCpu()){
					// An ally that is neither NORMAL nor GRACIA only fires and is not steered.
					if(!player.getTanque().getEstado().equals(EstadoTanque.NORMAL)&& !player.getTanque().getEstado().equals(EstadoTanque.GRACIA)){
						player.getTanque().disparar();
					}
					else{
						// While the ally's countdown is above zero, its tank's own ia() drives it
						// and the countdown drops by one per frame; at zero the targeting routine
						// takes over again.
						if(pilaIA.get(player.getTanque())!= null && pilaIA.get(player.getTanque())>0){
							player.getTanque().ia();
							pilaIA.put(player.getTanque(), pilaIA.get(player.getTanque())-1);
						}
						else{
							inteligenciaArtificialPlayer(player,i);
						}
					}
					++i;
				}
			}
		}
		for (Tanque e : loteEnemigos) {
			e.ia();//Inteligencia Artificial
			e.act(delta,escenario);
		}
		for (Ametralladora a : ametralladoras) {
			a.ia(delta);
		}
		updateSpatialHashing();
		updateCollisions();
		updateBullets();
	}
	
	/**
	 * Advances the projectiles of every weapon a tank owns, not only its current weapon, so shots
	 * stay in flight after a weapon switch.
	 */
	private void updateBullets(){
		for (Player player : players) {
			for (Arma arma : player.getTanque().getArmas()) {
				for (Proyectil proyectil : arma.getProyectiles()) {
					proyectil.avanzar();
				}
			}
		}
		for (Tanque e : loteEnemigos) {
			for (Arma arma : e.getArmas()) {
				for (Proyectil proyectil : arma.getProyectiles()) {
					proyectil.avanzar();
				}	
			}
		}
		for (Ametralladora a : ametralladoras) {
			for (Proyectil proyectil : a.getArma().getProyectiles()) {
				proyectil.avanzar();
			}
		}
	}

	
	/**
	 * The spatial hash is emptied and refilled every frame, so neighbour lookups only see this
	 * frame's objects. Both flags are registered every frame, including the enemy flag while it is
	 * disabled.
	 */
	private void updateSpatialHashing(){
		SpatialManager.getInstance().clearBuckets();
		for (Player player : players) {
			SpatialManager.getInstance().registerObject(player.getTanque());
			for (Arma arma : player.getTanque().getArmas()) {
				for (Proyectil p : arma.getProyectiles()) {
					SpatialManager.getInstance().registerObject(p);
				}	
			}
		}
		for (Premio p : premios) {
			SpatialManager.getInstance().registerObject(p);
		}
		SpatialManager.getInstance().registerObject(banderinLocal);
		SpatialManager.getInstance().registerObject(trofeoEnemigo);
		for (Ametralladora am : ametralladoras) {
			SpatialManager.getInstance().registerObject(am);
			for (Proyectil p : am.getArma().getProyectiles()) {
				SpatialManager.getInstance().registerObject(p);
			}
		}
		for (TanqueEnemigo te : loteEnemigos) {
			SpatialManager.getInstance().registerObject(te);
			for (Arma arma : te.getArmas()) {
				for (Proyectil p : arma.getProyectiles()) {
					SpatialManager.getInstance().registerObject(p);
				}	
			}
		}
	}
	
	/**
	 * Tests tanks and shots against map blocks and against their hash neighbours. Only the current
	 * weapon's shots are tested here, although the hash holds the shots of every weapon. Null
	 * neighbours are skipped.
	 */
	private void updateCollisions(){
		List<GameObject> cercanos=new ArrayList<GameObject>();
		for (Player player : players) {
			player.getTanque().colisionaConBloque(escenario,player.isCpu());
			for (Proyectil p : player.getTanque().getArmaActual().getProyectiles()) {
				p.colisionaConBloque(escenario);
			}
			GameObject gameObject=player.getTanque();
			for (GameObject vecino : SpatialManager.getInstance().obtenerVecinos(gameObject)) {
				if(vecino!=null && gameObject.colisionaCon(vecino)){
					gameObject.colisiona(vecino);
				}
			}
			for (Proyectil p : player.getTanque().getArmaActual().getProyectiles()) {
				for (GameObject vecino : SpatialManager.getInstance().obtenerVecinos(p)) {
					if(vecino!=null && p.colisionaCon(vecino)){
						p.colisiona(vecino);
					}
				}
			}
		}
		
		for (TanqueEnemigo e : loteEnemigos) {
			e.colisionaConBloque(escenario, true);
			for (Proyectil p : e.getArmaActual().getProyectiles()) {
				p.colisionaConBloque(escenario);
			}
			for (GameObject vecino : SpatialManager.getInstance().obtenerVecinos(e)) {
				if(vecino!=null && e.colisionaCon(vecino)){
					e.colisiona(vecino);
				}
			}
			for (Proyectil p : e.getArmaActual().getProyectiles()) {
				for (GameObject vecino : SpatialManager.getInstance().obtenerVecinos(p)) {
					if(vecino!=null && p.colisionaCon(vecino)){
						p.colisiona(vecino);
					}
				}
			}
		}
		// Dead enemies are removed only after every collision test, so the loops above never
		// change loteEnemigos while they run.
		recalcularEnemigosVivos();
		// High score is raised from player 0's points only.
		if(players.get(0).getPuntos()> game.highScore){
			game.highScore=players.get(0).getPuntos();
		}
	}
	
	/**
	 * Removes enemies with no lives left once they are no longer EXPLOTANDO, so each explosion
	 * plays out while the tank is still in the batch and still drawn.
	 */
	private void recalcularEnemigosVivos(){
		enemigosMuertos.clear();
		for (Tanque e : loteEnemigos) {
			if(e.getLives()<=0){
				if(!e.getEstado().equals(EstadoTanque.EXPLOTANDO)){
					enemigosMuertos.add(e);
				}
			}
		}
		// Removal goes through enemigosMuertos, because removing inside the loop over loteEnemigos would throw
		// ConcurrentModificationException.
		loteEnemigos.removeAll(enemigosMuertos);
	}
	
	/**
	 * Steers one CPU ally. With no enemies left and the flag not taken, it drives toward the enemy
	 * flag, firing. Otherwise it targets the batch enemy at its own index, and if there is none it
	 * hands control to the tank's ia() for 50 frames.
	 */
	private void inteligenciaArtificialPlayer(Player player, int enemigoNumero){
		if(loteEnemigos.size()==0){
			if(!trofeoConquistado){
				// Alignment test: if the flag is within one flag width horizontally, the ally
				// moves north or south toward it; otherwise, if it is within one flag height
				// vertically, the ally moves east or west.
				if(Math.abs(trofeoEnemigo.getX()-player.getTanque().getX())<trofeoEnemigo.getWidth()){
					if(trofeoEnemigo.getY()<player.getTanque().getY()){
						player.getTanque().disparar();
						player.getTanque().girar(Sentido.SUR);
						player.getTanque().avanzar();
						player.getTanque().validarPosicion();
					}
					else{
						player.getTanque().disparar();
						player.getTanque().girar(Sentido.NORTE);
						player.getTanque().avanzar();
						player.getTanque().validarPosicion();
					}
				}
				else{
					if(Math.abs(trofeoEnemigo.getY()-player.getTanque().getY())<trofeoEnemigo.getHeight()){
						if(trofeoEnemigo.getX()<player.getTanque().getX()){
							player.getTanque().disparar();
							player.getTanque().girar(Sentido.OESTE);
							player.getTanque().avanzar();
							player.getTanque().validarPosicion();
						}
						else{
							player.getTanque().disparar();
							player.getTanque().girar(Sentido.ESTE);
							player.getTanque().avanzar();
							player.getTanque().validarPosicion();
						}
					}
					else{
						// Not aligned on either axis: it closes the vertical gap first. Example:
						// ally at y 200 and flag at y 500 gives north. The east and west cases
						// apply only when the y values are equal.
						player.getTanque().disparar();
						if(player.getTanque().getY()<trofeoEnemigo.getY()){
							player.getTanque().girar(Sentido.NORTE);
							player.getTanque().avanzar();
							player.getTanque().disparar();
						}
						else
							if(player.getTanque().getY()>trofeoEnemigo.getY()){
								player.getTanque().girar(Sentido.SUR);
								player.getTanque().avanzar();
								player.getTanque().disparar();
							}
							else
								if(player.getTanque().getX()>trofeoEnemigo.getX()){
									player.getTanque().girar(Sentido.OESTE);
									player.getTanque().avanzar();
									player.getTanque().disparar();
								}
								else
									if(player.getTanque().getX()<trofeoEnemigo.getX()){
										player.getTanque().girar(Sentido.ESTE);
										player.getTanque().avanzar();
										player.getTanque().disparar();
									}
					}
				}
			}
		}
		else{
			// enemigoNumero can exceed the batch size when there are more allies than enemies.
			if(enemigoNumero< loteEnemigos.size()){
				TanqueEnemigo e=loteEnemigos.get(enemigoNumero);
				// Alignment is measured from the ally's right edge (x plus width) and top edge (y
				// plus height). When aligned, the ally turns toward the enemy and fires without
				// advancing.
				if(Math.abs(e.getX()-(player.getTanque().getX()+player.getTanque().getWidth()))<e.getWidth()){
					if(e.getY()<player.getTanque().getY()){
						player.getTanque().disparar();
						player.getTanque().girar(Sentido.SUR);
						player.getTanque().validarPosicion();
					}
					else{
						player.getTanque().disparar();
						player.getTanque().girar(Sentido.NORTE);
						player.getTanque().validarPosicion();
					}
				}
				else{
					if(Math.abs(e.getY()-(player.getTanque().getY()+player.getTanque().getHeight()))<e.getHeight()){
						if(e.getX()<player.getTanque().getX()){
							player.getTanque().disparar();
							player.getTanque().girar(Sentido.OESTE);
							player.getTanque().validarPosicion();
						}
						else{
							player.getTanque().disparar();
							player.getTanque().girar(Sentido.ESTE);
							player.getTanque().validarPosicion();
						}
					}
					else{
						player.getTanque().disparar();
						if(player.getTanque().getY()<=e.getY()){
							player.getTanque().girar(Sentido.NORTE);
							player.getTanque().avanzar();
						}
						else
							if(player.getTanque().getY()>e.getY()){
								player.getTanque().girar(Sentido.SUR);
								player.getTanque().avanzar();
							}
							else
								if(player.getTanque().getX()>e.getX()){
									player.getTanque().girar(Sentido.OESTE);
									player.getTanque().avanzar();
								}
								else
									if(player.getTanque().getX()<=e.getX()){
										player.getTanque().girar(Sentido.ESTE);
										player.getTanque().avanzar();
									}
					}
				}
			}
			else{
				// No enemy at this index, so the tank's own ia() drives it for the next 50 frames.
				pilaIA.put(player.getTanque(), 50);
			}
		}
	}
	
	/**
	 * The enemy mini-tank icon is made only if it is still null.
	 */
	private void crearMiniTankEnemigo(){
		if(sp_miniTankEnemigo==null){
			sp_miniTankEnemigo=new TextureRegion(game.resources.atlas.interfaceTankEnemigo);
		}
	}
	
	/**
	 * The home flag starts centred at the bottom edge: 312 is half the 624-pixel field, minus half
	 * the flag's width.
	 */
	private void crearTrofeo(){
		banderinLocal=new Trofeo(TipoTrofeo.BUENO); 
		banderinLocal.setPosition(312-banderinLocal.getWidth()/2,0);
		banderinLocal.setEnabled(true);
	}
	
	/**
	 * The enemy flag starts disabled at the same spot; aparecerBanderin later moves it and enables
	 * it.
	 */
	private void crearTrofeoEnemigo(){
		trofeoEnemigo=new Trofeo(TipoTrofeo.ENEMIGO);
		trofeoEnemigo.setPosition(312-trofeoEnemigo.getWidth()/2, 0);
		trofeoEnemigo.setEnabled(false);
	}
	
	private void drawBanderin(float delta){
		banderinLocal.dibujar(game.batch,delta);
	}
	
	private void drawBanderinEnemigo(float delta){
		trofeoEnemigo.dibujar(game.batch,delta);
	}
	
	private void cargarJoystick(){
		TouchpadStyle touchpadStyle = new TouchpadStyle(); 
		touchpadStyle.background = new TextureRegionDrawable(game.resources.atlas.palancaFondo); 
		touchpadStyle.knob = new TextureRegionDrawable(game.resources.atlas.palanca); 
		// The first Touchpad argument is the dead-zone radius, so a knob within 10 pixels of
		// centre reads as no input.
		touchpad =new Touchpad(10,touchpadStyle);

		btnFire=new ButtonTouchPad(new Button(new TextureRegionDrawable(game.resources.atlas.btnFire), new TextureRegionDrawable(game.resources.atlas.btnFireDown)));
		
		// In portrait both controls are offset by the negative camera position, which the
		// constructor has already set for portrait.
		if(game.portrait){
			touchpad.setPosition( 0, -game.camara.position.y );
			btnFire.getBtn().setPosition(Constantes.virtualWidth-btnFire.getBtn().getWidth()-game.camara.position.x, -game.camara.position.y);
		}
		else{
			touchpad.setPosition(20, 20);
			btnFire.getBtn().setPosition(Constantes.virtualWidth-btnFire.getBtn().getWidth()-20, 20);
		}
		
		game.stage.addActor( touchpad );
		game.stage.addActor(btnFire.getBtn());
		
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
	
	}

	/**
	 * Returning false lets the stage in the multiplexer receive the key as well.
	 */
	@Override
	public boolean keyDown(int keycode) {
		keyPressed=keycode;
		isKeyDown=true;
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		keyPressed=-1;
		isKeyDown=false;
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Pointer ids at or above cantMaxMultiTouch are ignored, so the flag arrays are never
		// indexed past their length.
		if(pointer<Constantes.cantMaxMultiTouch){
			isTouchDown[pointer]=true;
			isTouchUp[pointer]=false;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer<Constantes.cantMaxMultiTouch){
			isTouchUp[pointer]=true;
			isTouchDown[pointer]=false;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(pointer<Constantes.cantMaxMultiTouch){
			isTouchDown[pointer]=true;
			isTouchUp[pointer]=false;
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Two shots cancel each other only when they come from different weapons; shots from the same
	 * weapon pass through each other.
	 */
	@Override
	public void onColision(Proyectil p1, Proyectil p2) {
		if(!p1.getArmaContenedora().equals(p2.getArmaContenedora())){
			p1.setEnabled(false);
			p2.setEnabled(false);
		}
	}

	/**
	 * Only shots from enemy tanks or machine guns hurt a good tank. In GRACIA the tank takes no
	 * damage, but the shot still explodes.
	 */
	@Override
	public void onColision(Proyectil p, TanqueBueno t) {
		if(!p.getEstado().equals(EstadoProyectil.NORMAL)) return; // an exploding shot hits no more
		if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_ENEMIGO)|| p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.AMETRALLADORA)){
			if(!t.getEstado().equals(EstadoTanque.GRACIA)){
				t.setEnergia(t.getEnergia()-p.getPotencia());
				t.setHerido();
				// Death needs energy below zero, so energy exactly 0 survives. For example, energy
				// 10 hit by potencia 10 leaves 0 and the tank lives until the next hit. On death
				// lives drop by one, clamped at 0, and energy refills for the next life.
				if(t.getEnergia()<0){//Tanque Muerto
					t.setEnabled(false);
					t.setEstado(EstadoTanque.EXPLOTANDO);
					t.setLives(t.getLives()-1);
					if(t.getLives()<0)
						t.setLives(0);
					t.setEnergia(t.getEnergiaInicial());
					MusicHandler.reproducirSonido(MusicHandler.soundVidaMenos);
					MusicHandler.reproducirSonido(MusicHandler.soundExplosion);
				}
			}
			p.setEstado(EstadoProyectil.EXPLOTANDO);
		}
	}

	/**
	 * Only shots from good tanks hurt an enemy. Each hit on a non-GRACIA enemy adds one to the
	 * shooter's disparosAcertados before damage is applied.
	 */
	@Override
	public void onColision(Proyectil p, TanqueEnemigo t) {
		if(!p.getEstado().equals(EstadoProyectil.NORMAL)) return; // an exploding shot hits no more
		if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)){
			if(!t.getEstado().equals(EstadoTanque.GRACIA)){
				TanqueBueno tb=(TanqueBueno)p.getArmaContenedora().getPropietarioArma();
					tb.setDisparosAcertados(tb.getDisparosAcertados()+1);
					t.setEnergia(t.getEnergia()-p.getPotencia());
					t.setHerido();
				// Unlike the good-tank case, energy of 0 or less kills here. Every kill adds one
				// to game.enemigosExterminados, whether a human or a CPU ally fired.
				if(t.getEnergia()<=0){
					game.enemigosExterminados++;
					t.setEnabled(false);
					t.setEstado(EstadoTanque.EXPLOTANDO);
					t.setLives(t.getLives()-1);
					if(t.getLives()<0)
						t.setLives(0);
					t.setEnergia(t.getEnergiaInicial());
					if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)){
						Player player=((TanqueBueno)p.getArmaContenedora().getPropietarioArma()).getPlayerContenedor();
						// Only human-controlled players earn the enemy's value; kills by CPU
						// allies score nothing.
						if(!player.isCpu()){
							player.setPuntos(player.getPuntos()+t.getValor());
						}
					}
					if(t.getTipo().equals(TanqueEnemigoTipo.JEFE)){
						MusicHandler.reproducirSonido(MusicHandler.soundExplosion);
					}
					else{
						MusicHandler.reproducirSonido(MusicHandler.soundExplosion);
					}
				}
			}
			p.setEstado(EstadoProyectil.EXPLOTANDO);
		}
	}


	@Override
	public void onColision(TanqueBueno t, TanqueBueno t2) {}


	@Override
	public void onColision(TanqueBueno t, TanqueEnemigo t2) {}


	@Override
	public void onColision(TanqueBueno t, Trofeo trofeo) {
		// Touching the enemy flag captures it and stamps tInicioCambioStage, which starts the 1500
		// ms stage transition in update; touching the home flag pushes the tank back.
		if(trofeo.getTipo().equals(TipoTrofeo.ENEMIGO)){
			if(!trofeo.getEstado().equals(EstadoTrofeo.NORMAL)) return; // captured once
			MusicHandler.reproducirSonido(MusicHandler.soundVida);
			trofeoConquistado=true;
			trofeo.setEstado(EstadoTrofeo.EXPLOTANDO);
			// Flag points go to the tank's player without any isCpu check, so a CPU ally can earn
			// them too.
			t.getPlayerContenedor().setPuntos(t.getPlayerContenedor().getPuntos()+trofeo.getPuntos());
			tInicioCambioStage=System.currentTimeMillis();
		}else{
			t.volver();
		}
	}


	/**
	 * An enemy touching the home flag is pushed back; the enemy flag does not block enemies.
	 */
	@Override
	public void onColision(TanqueEnemigo t, Trofeo b) {
		if(b.getTipo().equals(TipoTrofeo.BUENO)){
			t.volver();
		}
	}


	/**
	 * A shot explodes on either flag, whoever fired it. The home flag is blown up by shots from
	 * the human player or from enemy tanks, but not by CPU allies or machine guns. This screen is
	 * passed as the listener, and its onGameOver sets game.gameover.
	 */
	@Override
	public void onColision(Proyectil p, Trofeo b) {
		p.setEstado(EstadoProyectil.EXPLOTANDO);
		if(b.getTipo().equals(TipoTrofeo.BUENO)){
			if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)){
				Player player=((TanqueBueno)p.getArmaContenedora().getPropietarioArma()).getPlayerContenedor();
				if(!player.isCpu()){
					b.explotar(this);
				}
			}else
			if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_ENEMIGO)){
				b.explotar(this);
			}
		}
	}


	/**
	 * A gun takes hits only while NORMAL; a gun in any other state lets shots pass through.
	 */
	@Override
	public void onColision(Proyectil p, Ametralladora a) {
		if(a.getEstado().equals(EstadoAmetralladora.NORMAL)){
			// Only good tanks damage a gun. Shots from other owners, including the guns' own,
			// still explode on it without doing damage.
			if(p.getArmaContenedora().getPropietarioArma().getTipoObjeto().equals(TipoGameObject.TANQUE_BUENO)){
				a.setEnergia(a.getEnergia()-p.getPotencia());
				a.setHerido();
				if(a.getEnergia()<=0){
					a.setEstado(EstadoAmetralladora.EXPLOTANDO);
					Player player=((TanqueBueno)p.getArmaContenedora().getPropietarioArma()).getPlayerContenedor();
					if(!player.isCpu()){
						player.setPuntos(player.getPuntos()+a.getValor());
					}
					MusicHandler.reproducirSonido(MusicHandler.soundExplosion);
				}
			}
			p.setEstado(EstadoProyectil.EXPLOTANDO);
		}
	}


	/**
	 * Good tanks are blocked only by working guns, so a destroyed gun can be driven over.
	 */
	@Override
	public void onColision(TanqueBueno t, Ametralladora a) {
		if(a.getEstado().equals(EstadoAmetralladora.NORMAL)){
			t.volver();
		}
	}

	/**
	 * The prize is consumed and its points go to the tank's player, whether human or CPU. BOMBA
	 * and RELOJ act on every enemy in the active batch only, not on those still queued. Weapon
	 * prizes refresh the panel image, which always shows player 0's current weapon.
	 */
	@Override
	public void onColision(TanqueBueno t, Premio p) {
		p.setEstado(EstadoPremio.EXPLOTANDO);
		t.getPlayerContenedor().setPuntos(t.getPlayerContenedor().getPuntos()+p.getPuntos());
		switch(p.getTipoPremio()){
			case BOMBA:
				for (Tanque te : loteEnemigos) {
					te.morir();
				}
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case CASCO:
				t.cubrirConCasco();
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case VIDA:
				t.setLives(t.getLives()+1);
				MusicHandler.reproducirSonido(MusicHandler.soundVida);
				break;
			case HACHA:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.HACHA, t));
				actualizarImagenArma();
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case RELOJ:
				for (Tanque te : loteEnemigos) {
					te.setInmovil();
				}
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case MEDICINA:
				MusicHandler.reproducirSonido(MusicHandler.soundMedicina);
				t.recuperarEnergia();
				break;
			case BOTE:
				t.setAnfibio(true);
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case BAZOOKA:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.BAZOOKA, t));
				actualizarImagenArma();
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case FUEGO:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.FUEGO, t));
				actualizarImagenArma();
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			default:
				break;
			}
	}

	@Override
	public void onColision(TanqueEnemigo t, Premio p) {
		p.setEstado(EstadoPremio.EXPLOTANDO);
		MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
		// Mirrors the player prizes against the good side: BOMBA and RELOJ hit every player tank.
		// No points are given, and VIDA has no case here, so it falls to default and does nothing.
		switch(p.getTipoPremio()){
			case BOMBA:
				for (Player pp : players) {
					pp.getTanque().morir();
				}
				break;
			case CASCO:
				t.cubrirConCasco();
				break;
			case HACHA:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.HACHA, t));
				break;
			case RELOJ:
				for (Player pp : players) {
					pp.getTanque().setInmovil();
				}
				break;
			case MEDICINA:
				t.recuperarEnergia();
				break;
			case BOTE:
				t.setAnfibio(true);
				break;
			case BAZOOKA:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.BAZOOKA, t));
				MusicHandler.reproducirSonido(MusicHandler.soundPremioTocado);
				break;
			case FUEGO:
				t.agregarArma(new ArmaFactory().getArma(ArmaTipo.FUEGO, t));
				break;
			default:
				break; 
			}
	}

	/**
	 * Called when the home flag is destroyed; update then opens the game-over screen while enemies
	 * remain.
	 */
	@Override
	public void onGameOver() {
		game.gameover=true;
	}
}
