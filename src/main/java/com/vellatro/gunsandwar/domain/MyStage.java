/*
 * Holds one Tiled map level. The constructor loads data/stage<N>.tmx and reads its world and level
 * numbers from map properties. paint draws one tile layer, and collideWith empties the layer-0
 * tiles under a rectangle in place, so later paint calls show the cleared cells.
 */
package com.vellatro.gunsandwar.domain;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.vellatro.gunsandwar.Constantes;

import java.util.ArrayList;
import java.util.List;

public class MyStage {
	private float trayectoRecorrido = 0;
	private TiledMap map;
	private Integer nivel;
	private Integer mundo;

	public MyStage(int stage) {
		super();
		// The map must have integer properties mundo and numero; if one is missing, get gives null
		// and toString throws.
		map = new TmxMapLoader().load("data/stage" + stage + ".tmx");
		mundo = Integer.valueOf(map.getProperties().get("mundo").toString());
		nivel = Integer.valueOf(map.getProperties().get("numero").toString());
	}

	/**
	 * Indices past the layer count are skipped; the chosen layer must be a tile layer or the cast
	 * fails.
	 */
	public void paint(SpriteBatch sb, int capa) {
		if (capa < map.getLayers().getCount()) {
			TiledMapTileLayer t = (TiledMapTileLayer) map.getLayers().get(capa);
			TiledMapTileLayer.Cell cell;
			TiledMapTile tile;
			for (int i = Constantes.CANT_TILES_X - 1; i >= 0; i--) {
				for (int j = Constantes.CANT_TILES_Y - 1; j >= 0; j--) {
					cell = t.getCell(i, j);
					if (cell != null) {
						tile = cell.getTile();
						if (tile != null) {
							// Columns are anchored to end at 624. With, say, 13 tiles 48 px wide,
							// column 12 is drawn at 576 and column 0 at 0.
							sb.draw(tile.getTextureRegion(),
									624 - (Constantes.CANT_TILES_X - i) * t.getTileWidth(),
									624 - (Constantes.CANT_TILES_Y - j) * t.getTileHeight());
						}
					}
				}
			}
		}
	}

	/**
	 * The region's x, y, width and height serve as a rectangle in map pixels. Each of its four
	 * corners maps to a tile by integer division, so x=100 over 48-px tiles gives column 2.
	 */
	public void collideWith(TextureRegion ms, boolean destruible) {
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(0);
		float w = layer.getTileWidth();
		float h = layer.getTileHeight();
		float xx = ms.getRegionX();
		float yy = ms.getRegionY();

		List<Integer> listX = new ArrayList<>();
		List<Integer> listY = new ArrayList<>();

		// corner at (x, y)
		int x;
		int y;
		x = (int) (xx / w);
		y = (int) (yy / h);
		if (x >= 0 && y >= 0 && x < Constantes.CANT_TILES_X && y < Constantes.CANT_TILES_Y
				&& layer.getCell(x, y).getTile() != null) {
			listX.add(x);
			listY.add(y);
		}
		// corner at (x + width, y)
		x = (int) ((ms.getRegionWidth() + xx - 1) / w);
		y = (int) (yy / h);
		if (x >= 0 && y >= 0 && x < Constantes.CANT_TILES_X && y < Constantes.CANT_TILES_Y
				&& layer.getCell(x, y).getTile() != null) {
			listX.add(x);
			listY.add(y);
		}
		// corner at (x, y + height)
		x = (int) (xx / w);
		y = (int) ((ms.getRegionHeight() + yy - 1) / h);
		if (x >= 0 && y >= 0 && x < Constantes.CANT_TILES_X && y < Constantes.CANT_TILES_Y
				&& layer.getCell(x, y).getTile() != null) {
			listX.add(x);
			listY.add(y);
		}
		// corner at (x + width, y + height)
		x = (int) ((ms.getRegionWidth() + xx - 1) / w);
		y = (int) ((ms.getRegionHeight() + yy - 1) / h);
		if (x >= 0 && y >= 0 && x < Constantes.CANT_TILES_X && y < Constantes.CANT_TILES_Y
				&& layer.getCell(x, y).getTile() != null) {
			listX.add(x);
			listY.add(y);
		}

		int cantColisiones = listX.size();

		if (cantColisiones > 0) {
			for (int i = 0; i < cantColisiones; i++) {
				TiledMapTileLayer.Cell cell = layer.getCell(listX.get(i), listY
						.get(i));
				// The empty tile comes from tileset 0 at TILE_VACIO_BY_MUNDO[mundo - 1], so mundo
				// counts from 1. A rectangle inside one tile lists that cell four times, which
				// just sets it again.
				TiledMapTile tile = map.getTileSets().getTileSet(0)
						.getTile(Constantes.TILE_VACIO_BY_MUNDO[mundo - 1]);
				cell.setTile(tile);
			}
		}
	}

	public TiledMap getMap() {
		return map;
	}

	public void setMap(TiledMap map) {
		this.map = map;
	}

	public float getTrayectoRecorrido() {
		return trayectoRecorrido;
	}

	public void setTrayectoRecorrido(float trayectoRecorrido) {
		this.trayectoRecorrido = trayectoRecorrido;
	}

	public Integer getNivel() {
		return nivel;
	}

	public void setNivel(Integer nivel) {
		this.nivel = nivel;
	}

	public Integer getMundo() {
		return mundo;
	}

	public void setMundo(Integer mundo) {
		this.mundo = mundo;
	}

}
