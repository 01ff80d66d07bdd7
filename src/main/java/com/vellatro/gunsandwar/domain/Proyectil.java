/*
 * Moves a projectile in one of four directions and resolves what it hits. avanzar shifts it by
 * velocidad per call, and validarPosicion turns it into an explosion once it leaves the 624-unit
 * square field. colisionaConBloque tests its four corners against blocking tiles on the map's
 * first two layers and, by tile tipo and the owning weapon's ArmaTipo, clears tiles and disables
 * it. Object collisions use double dispatch: colisiona calls the other object's colisiona2 with
 * this projectile, and the colisiona2 overloads here, reached the other way round, mostly forward
 * the pair to the current GameplayScreen. act and dibujar advance and draw the flight or explosion
 * animation by estado.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.utils.Array;
import com.vellatro.gunsandwar.Constantes;
import com.vellatro.gunsandwar.GunsAndWarGame;
import com.vellatro.gunsandwar.collision.Colisionable;
import com.vellatro.gunsandwar.domain.audio.MusicHandler;
import com.vellatro.gunsandwar.domain.tanques.TanqueBueno;
import com.vellatro.gunsandwar.domain.tanques.TanqueEnemigo;
import com.vellatro.gunsandwar.screen.GameplayScreen;

import java.util.ArrayList;
import java.util.List;

public class Proyectil extends GameObject {

	/**
	 * NORMAL moves and can hit tanks; EXPLOTANDO no longer moves or hits tanks and only plays the
	 * explosion until act disables the object.
	 */
	public static enum EstadoProyectil {
		NORMAL, EXPLOTANDO
	}

	private EstadoProyectil estado;
	/**
	 * Kept for callers through getPotencia; nothing in this class reads it.
	 */
	private float potencia;
	/**
	 * Distance moved per avanzar call along the current Sentido, in the same units as getX and
	 * getY.
	 */
	private float velocidad;
	private MyAnimation animacion;
	private MyAnimation explosion;
	/**
	 * Owning weapon; its ArmaTipo decides which tile types this projectile can clear in
	 * colisionaConBloque.
	 */
	private Arma armaContenedora;

	/**
	 * Both animations step a frame every 0.085 s. The projectile starts disabled and NORMAL, so it
	 * is not moved, tested against tiles or drawn until something enables it.
	 */
	public Proyectil(Arma arma, Array<TextureRegion> framesAnimacion, Array<TextureRegion> framesExplosion) {
		super();
		animacion = new MyAnimation(0.085f, framesAnimacion);
		explosion = new MyAnimation(0.085f, framesExplosion);
		// Size comes from the first flight frame, so framesAnimacion must not be empty.
		setSize(framesAnimacion.get(0).getRegionWidth(), framesAnimacion.get(0).getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		setEnabled(false);
		setEstado(EstadoProyectil.NORMAL);
		armaContenedora = arma;
	}

	/**
	 * Does nothing while disabled or exploding. A Sentido other than the four handled leaves the
	 * position unchanged, but the bounds check still runs.
	 */
	public void avanzar() {
		if (isEnabled() && !estado.equals(EstadoProyectil.EXPLOTANDO)) {
			if (getSentido().equals(Sentido.NORTE)) {
				mover(0, velocidad);
			} else if (getSentido().equals(Sentido.SUR)) {
				mover(0, -velocidad);
			} else if (getSentido().equals(Sentido.ESTE)) {
				mover(velocidad, 0);
			} else if (getSentido().equals(Sentido.OESTE)) {
				mover(-velocidad, 0);
			}
			validarPosicion();
		}
		
	}
	
	/**
	 * Negative input is mirrored by Math.abs, so -1 acts like 1, and anything outside 0..3 after
	 * that is ignored. The value picks the Sentido of that ordinal and rotates the sprite by
	 * -ang*90 degrees, e.g. 3 gives -270.
	 */
	public void girar(int ang) {
		ang = Math.abs(ang);
		if (ang >= 0 && ang < 4) {
			setSentido(Sentido.values()[ang]);
			setRotation(-ang * 90);
		}
	}

	/**
	 * The field spans 0..624 on both axes: x = 620 with width 8 reaches 628, so volver runs and
	 * the state switches to EXPLOTANDO, after which avanzar stops moving it.
	 */
	public void validarPosicion() {
		if (getX() + getWidth() > 624 || getX() < 0 ||
				(getY() + getHeight() > 624) || (getY() < 0)) {
			volver();
			setEstado(EstadoProyectil.EXPLOTANDO);
		}
	}

	/**
	 * Returns true only when a tile decided the hit, after disabling the projectile; corners are
	 * read in order 0..3 and the first decisive entry ends the method.
	 */
	public boolean colisionaConBloque(MyStage m) {
		if (!isEnabled())
			return false;

		// Tile indices come from dividing corner coordinates by this layer's tile size; corners
		// outside CANT_TILES_X by CANT_TILES_Y are skipped rather than read.
		TiledMapTileLayer layer = (TiledMapTileLayer) m.getMap().getLayers().get(0);
		float unidX = layer.getTileWidth(), unidY = layer.getTileHeight();
		float xx = getX(), yy = getY();
		TiledMapTileLayer.Cell cell;
		TiledMapTile tile;

		// this
		// +-----+
		// | 0 1 |
		// | 2 3 |
		// +-----+
		int indice0X, indice0Y, indice1X, indice1Y;
		int indice2X, indice2Y, indice3X, indice3Y;
		List<Integer> listX = new ArrayList<Integer>(),
				listY = new ArrayList<Integer>();

		indice0X = (int)(xx / unidX);
		indice0Y = (int)(yy / unidY);
		if (indice0X >= 0 && indice0Y >= 0
				&& indice0X < Constantes.CANT_TILES_X
				&& indice0Y < Constantes.CANT_TILES_Y) {
			// Unlike the second layer, these cells are used without a null check, so this layer
			// must hold a cell at every in-range index.
			cell = layer.getCell((int) (xx / unidX), (int) (yy / unidY));
			// A tile blocks when it carries a bloqueante property of any value; corners inside the
			// same tile add the same entry more than once.
			if (cell.getTile() != null
					&& cell.getTile().getProperties().get("bloqueante") != null) {
				listX.add((int) (xx / unidX));
				listY.add((int) (yy / unidY));
			}
		}
		// The far edge uses width - 1 so a projectile ending exactly on a tile boundary does not
		// claim the next tile: with 16-unit tiles, x = 8 and width 8 gives (8+8-1)/16 = 0, not 1.
		indice1X = (int)((getWidth() + xx - 1) / unidX);
		indice1Y = (int)(yy / unidY);
		if (indice1X >= 0 && indice1Y >= 0
				&& indice1X < Constantes.CANT_TILES_X
				&& indice1Y < Constantes.CANT_TILES_Y) {
			cell = layer.getCell((int) ((getWidth() + xx -1) / unidX),
					(int) (yy / unidY));
			if (cell.getTile() != null
					&& cell.getTile().getProperties().get("bloqueante") != null) {
				listX.add((int) ((getWidth() + xx -1) / unidX));
				listY.add((int) (yy / unidY));
			}
		}
		indice2X = (int)(xx / unidX);
		indice2Y = (int)((getHeight() + yy - 1) / unidY);
		if (indice2X >= 0 && indice2Y >= 0
				&& indice2X < Constantes.CANT_TILES_X
				&& indice2Y < Constantes.CANT_TILES_Y) {
			cell = layer.getCell((int) (xx / unidX),
					(int) ((getHeight() + yy - 1) / unidY));
			if (cell.getTile() != null
					&& cell.getTile().getProperties().get("bloqueante") != null) {
				listX.add((int) (xx / unidX));
				listY.add((int) ((getHeight() + yy - 1) / unidY));
			}
		}
		indice3X = (int)((getWidth() + xx -1) / unidX);
		indice3Y = (int)((getHeight() + yy -1) / unidY);
		if (indice3X >= 0 && indice3Y >= 0
				&& indice3X < Constantes.CANT_TILES_X
				&& indice3Y < Constantes.CANT_TILES_Y) {
			cell = layer.getCell((int) ((getWidth() + xx -1) / unidX),
					(int) ((getHeight() + yy -1) / unidY));
			if (cell.getTile() != null
					&& cell.getTile().getProperties().get("bloqueante") != null) {
				listX.add((int) ((getWidth() + xx -1) / unidX));
				listY.add((int) ((getHeight() + yy -1) / unidY));
			}
		}

		//quitar el bloque
		int cantColisiones = listX.size();
		if (cantColisiones > 0) {
			for (int i = 0; i < cantColisiones; i++) {
				cell = layer.getCell(listX.get(i), listY.get(i));
				if (cell.getTile().getProperties().get("tipo") != null) {
					String tipoBloque = (String)cell.getTile().getProperties().get("tipo");
					// Water never stops the projectile; the entry is skipped.
					if (tipoBloque.equalsIgnoreCase("agua")) {
						continue;
					} else if (tipoBloque.equalsIgnoreCase("nieve")) {
						// Only FUEGO weapons melt snow, turning it into the world's empty tile and
						// spending the projectile; with any other weapon both stay untouched and
						// the scan continues.
						if (getArmaContenedora().getTipo().equals(ArmaTipo.FUEGO)) {
							// Worlds are numbered from 1, so mundo 1 reads index 0 of
							// TILE_VACIO_BY_MUNDO.
							tile = m.getMap().getTileSets().getTileSet(0).
									getTile(Constantes.TILE_VACIO_BY_MUNDO[m.getMundo().intValue() - 1]);
							cell.setTile(tile);
							setEnabled(false);
							
							return true;
						}
					} else if (tipoBloque.equalsIgnoreCase("arbol")) {
						// Trees fall only to HACHA weapons, with the same empty-tile swap; other
						// weapons leave the tree and keep scanning.
						if (getArmaContenedora().getTipo().equals(ArmaTipo.HACHA)) {
							tile = m.getMap().getTileSets().getTileSet(0).
									getTile(Constantes.TILE_VACIO_BY_MUNDO[m.getMundo().intValue() - 1]);
							cell.setTile(tile);
							setEnabled(false);
							
							return true;
						}
					} else if (tipoBloque.equalsIgnoreCase("piedra")) {
						// Stone always stops the projectile and plays the stone hit sound, but
						// only BAZOOKA also clears the tile.
						if (getArmaContenedora().getTipo().equals(ArmaTipo.BAZOOKA)) {
							tile = m.getMap().getTileSets().getTileSet(0).
									getTile(Constantes.TILE_VACIO_BY_MUNDO[m.getMundo().intValue() - 1]);
							cell.setTile(tile);
						}
						setEnabled(false);
						MusicHandler.reproducirSonido(MusicHandler.soundChoquePiedra);
						
						return true;
					} else {
						// si no es un tipo conocido la destruimos
						tile = m.getMap().getTileSets().getTileSet(0).
								getTile(Constantes.TILE_VACIO_BY_MUNDO[m.getMundo().intValue() - 1]);
						cell.setTile(tile);
						setEnabled(false);
						
						return true;
					}
				} else {
					// A blocking tile with no tipo disables the projectile without being cleared
					// or ending the loop, so the method can still return false.
					setEnabled(false);
				}
			}
		}
		
		// The second layer is scanned with its own tile size and fresh lists, and its cells may be
		// missing, so each one is null-checked.
		if (m.getMap().getLayers().getCount() > 1) {
			// igual para el layer 1 (si lo hay)
			TiledMapTileLayer layer2 = (TiledMapTileLayer) m.getMap().getLayers().get(1);
			unidX = layer2.getTileWidth();
			unidY = layer2.getTileHeight();
			xx = getX();
			yy = getY();
	
			listX = new ArrayList<Integer>();
			listY = new ArrayList<Integer>();
	
			// this
			// +-----+
			// | 0 1 |
			// | 2 3 |
			// +-----+
	
			indice0X = (int)(xx / unidX);
			indice0Y = (int)(yy / unidY);
			if (indice0X >= 0 && indice0Y >= 0
					&& indice0X < Constantes.CANT_TILES_X
					&& indice0Y < Constantes.CANT_TILES_Y) {
				cell = layer2.getCell((int) (xx / unidX), (int) (yy / unidY));
				if (cell != null
						&& cell.getTile() != null
						&& layer2.getCell((int) (xx / unidX), (int) (yy / unidY))
								.getTile().getProperties().get("bloqueante") != null) {
					listX.add((int) (xx / unidX));
					listY.add((int) (yy / unidY));
				}
			}
			indice1X = (int)((getWidth() + xx - 1) / unidX);
			indice1Y = (int)(yy / unidY);
			if (indice1X >= 0 && indice1Y >= 0
					&& indice1X < Constantes.CANT_TILES_X
					&& indice1Y < Constantes.CANT_TILES_Y) {
				cell = layer2.getCell((int) ((getWidth() + xx -1) / unidX), (int) (yy / unidY));
				if (cell != null
						&& cell.getTile() != null
						&& layer2.getCell((int) ((getWidth() + xx -1) / unidX),
								(int) (yy / unidY)).getTile().getProperties().get("bloqueante") != null) {
					listX.add((int) ((getWidth() + xx -1) / unidX));
					listY.add((int) (yy / unidY));
				}
			}
			indice2X = (int)(xx / unidX);
			indice2Y = (int)((getHeight() + yy - 1) / unidY);
			if (indice2X >= 0 && indice2Y >= 0
					&& indice2X < Constantes.CANT_TILES_X
					&& indice2Y < Constantes.CANT_TILES_Y) {
				cell = layer2.getCell((int) (xx / unidX),
						(int) ((getHeight() + yy -1) / unidY));
				if (cell != null
						&& cell.getTile() != null
						&& layer2.getCell((int) (xx / unidX),
								(int) ((getHeight() + yy -1) / unidY)).getTile().getProperties()
								.get("bloqueante") != null) {
					listX.add((int) (xx / unidX));
					listY.add((int) ((getHeight() + yy -1) / unidY));
				}
			}
			indice3X = (int)((getWidth() + xx -1) / unidX);
			indice3Y = (int)((getHeight() + yy -1) / unidY);
			if (indice3X >= 0 && indice3Y >= 0
					&& indice3X < Constantes.CANT_TILES_X
					&& indice3Y < Constantes.CANT_TILES_Y) {
				cell = layer2.getCell((int) ((getWidth() + xx -1) / unidX),
						(int) ((getHeight() + yy -1) / unidY));
				if (cell != null
						&& cell.getTile() != null
						&& layer2.getCell((int) ((getWidth() + xx -1) / unidX),
								(int) ((getHeight() + yy -1) / unidY)).getTile().getProperties()
								.get("bloqueante") != null) {
					listX.add((int) ((getWidth() + xx -1) / unidX));
					listY.add((int) ((getHeight() + yy -1) / unidY));
				}
			}
	
			cantColisiones = listX.size();
			if (cantColisiones > 0) {
				for (int i = 0; i < cantColisiones; i++) {
					cell = layer2.getCell(listX.get(i), listY.get(i));
					if (cell != null && cell.getTile() != null
							&& cell.getTile().getProperties().get("tipo") != null) {
						String tipoBloque = (String)cell.getTile().getProperties().get("tipo");
						// Here only a tree hit by HACHA matters: its cell is emptied with
						// setTile(null) instead of the world's empty tile, and every other typed
						// tile is skipped.
						if (tipoBloque.equalsIgnoreCase("arbol")) {
							// Written constant-first, so a null weapon type simply fails the test.
							if (ArmaTipo.HACHA.equals(getArmaContenedora().getTipo())) {
								cell.setTile(null);
								setEnabled(false);
								
								return true;
							}
							continue;
						} else {
							continue;
						}
					} else {
						setEnabled(false);
					}
				}
			}
		}
		
		return false;
	}

	public Arma getArmaContenedora() {
		return armaContenedora;
	}

	public void setArmaContenedora(Arma armaContenedora) {
		this.armaContenedora = armaContenedora;
	}

	public float getVelocidad() {
		return velocidad;
	}

	public void setVelocidad(float velocidad) {
		this.velocidad = velocidad;
	}

	public float getPotencia() {
		return potencia;
	}

	public void setPotencia(float potencia) {
		this.potencia = potencia;
	}

	public MyAnimation getAnimacion() {
		return animacion;
	}

	public void setAnimacion(MyAnimation animacion) {
		this.animacion = animacion;
	}

	/**
	 * Overload resolution picks colisiona2(Proyectil) at compile time; the other object's runtime
	 * type picks which implementation handles it.
	 */
	@Override
	public void colisiona(Colisionable otro) {
		otro.colisiona2(this);
	}

	/**
	 * Tanks are reported only while NORMAL, so an exploding projectile cannot hit a tank again;
	 * the current screen must be a GameplayScreen or the cast throws ClassCastException.
	 */
	@Override
	public void colisiona2(TanqueBueno p) {
		if (estado.equals(EstadoProyectil.NORMAL)) {
			GameplayScreen s = (GameplayScreen) GunsAndWarGame.getInstance().getCurrentScreen();
			s.onColision(this, p);
		}
	}

	@Override
	public void colisiona2(TanqueEnemigo e) {
		if (estado.equals(EstadoProyectil.NORMAL)) {
			GameplayScreen s = (GameplayScreen) GunsAndWarGame.getInstance().getCurrentScreen();
			s.onColision(this, e);
		}
	}

	/**
	 * Projectile pairs, trophies and machine guns are reported in any state, unlike tanks.
	 */
	@Override
	public void colisiona2(Proyectil p) {
		GameplayScreen s = (GameplayScreen) GunsAndWarGame.getInstance().getCurrentScreen();
		s.onColision(this, p);
	}

	/**
	 * Prizes do not react to projectiles.
	 */
	@Override
	public void colisiona2(Premio p) {
	}

	@Override
	public void colisiona2(Trofeo b) {
		GameplayScreen s = (GameplayScreen) GunsAndWarGame.getInstance().getCurrentScreen();
		s.onColision(this, b);
	}

	@Override
	public void colisiona2(Ametralladora ametralladora) {
		GameplayScreen s = (GameplayScreen) GunsAndWarGame.getInstance().getCurrentScreen();
		s.onColision(this, ametralladora);
	}

	@Override
	public TipoGameObject getTipoObjeto() {
		return TipoGameObject.PROYECTIL;
	}

	public MyAnimation getExplosion() {
		return explosion;
	}

	public void setExplosion(MyAnimation explosion) {
		this.explosion = explosion;
	}

	public EstadoProyectil getEstado() {
		return estado;
	}

	public void setEstado(EstadoProyectil estado) {
		this.estado = estado;
	}

	/**
	 * Advances only the animation that matches estado. When the explosion ends its clock is reset
	 * for the next use and the object is disabled; estado stays EXPLOTANDO, so whoever reuses it
	 * must set NORMAL again.
	 */
	public void act(float deltaTime) {
		if (isEnabled()) {
			switch (getEstado()) {
				case NORMAL:
					animacion.act(deltaTime);
					break;
				case EXPLOTANDO:
					explosion.act(deltaTime);
					if (explosion.isAnimationFinished(explosion.getStateTime())) {
						explosion.resetStateTime();
						setEnabled(false);
					}
					break;
			}
		}
	}

	/**
	 * Both states are drawn at the projectile's own size, pivoting on its centre with its current
	 * rotation, so explosion frames are scaled to that size.
	 */
	public void dibujar(SpriteBatch batch) {
		if (isEnabled()) {
			switch (estado) {
			case NORMAL:
				batch.draw(animacion.getKeyFrame(),
						getX(), getY(), getWidth() / 2, getHeight() / 2,
						getWidth(), getHeight(), 1, 1, getRotation());
				break;
			case EXPLOTANDO:
				batch.draw(explosion.getKeyFrame(),
						getX(), getY(), getWidth() / 2, getHeight() / 2,
						getWidth(), getHeight(), 1, 1, getRotation());
				break;
			}
		}
	}
}
