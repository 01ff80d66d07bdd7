/*
 * Broad-phase collision grid shared as a lazily created singleton. The expected order is setup,
 * then clearBuckets, registerObject for each object, and then obtenerVecinos. An object that moved
 * must be registered again after clearing, or it is found in its old cells.
 */
package com.vellatro.gunsandwar.collision;

import com.vellatro.gunsandwar.domain.GameObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uniform grid over the playfield. Each object is registered in every cell its box overlaps, so
 * its neighbours are the other objects of those cells.
 */
public class SpatialManager {

	private static SpatialManager instance;

	private int columnas;
	private int filas;
	private float tamCelda;
	private List<List<GameObject>> buckets = new ArrayList<List<GameObject>>();

	private SpatialManager() {
	}

	public static SpatialManager getInstance() {
		if (instance == null) {
			instance = new SpatialManager();
		}
		return instance;
	}

	public void setup(float ancho, float alto, float tamCelda) {
		this.tamCelda = tamCelda;
		// Ceil covers a partial last cell: a width of 1000 with 64 px cells gives 16 columns, the
		// last one only 40 px wide.
		columnas = (int) Math.ceil(ancho / tamCelda);
		filas = (int) Math.ceil(alto / tamCelda);
		// Replaces every bucket, which drops all registrations.
		buckets.clear();
		for (int i = 0; i < columnas * filas; i++) {
			buckets.add(new ArrayList<GameObject>());
		}
	}

	public void clearBuckets() {
		for (List<GameObject> bucket : buckets) {
			bucket.clear();
		}
	}

	public void registerObject(GameObject obj) {
		for (List<GameObject> bucket : celdasDe(obj)) {
			bucket.add(obj);
		}
	}

	public List<GameObject> obtenerVecinos(GameObject obj) {
		List<GameObject> vecinos = new ArrayList<GameObject>();
		for (List<GameObject> bucket : celdasDe(obj)) {
			for (GameObject otro : bucket) {
				// An object spanning several cells sits in several buckets, and contains removes
				// those repeats at a cost that grows with the list.
				if (otro != obj && !vecinos.contains(otro)) {
					vecinos.add(otro);
				}
			}
		}
		return vecinos;
	}

	/**
	 * Cells under the object's box; objects partly outside the field fall in the border cells.
	 */
	private List<List<GameObject>> celdasDe(GameObject obj) {
		List<List<GameObject>> celdas = new ArrayList<List<GameObject>>();
		int x1 = celda(obj.getX(), columnas);
		int x2 = celda(obj.getX() + obj.getWidth(), columnas);
		int y1 = celda(obj.getY(), filas);
		int y2 = celda(obj.getY() + obj.getHeight(), filas);
		for (int x = x1; x <= x2; x++) {
			for (int y = y1; y <= y2; y++) {
				// Buckets are stored row by row, so cell (x, y) is at index y * columnas + x.
				celdas.add(buckets.get(y * columnas + x));
			}
		}
		return celdas;
	}

	private int celda(float pos, int cantidad) {
		// Clamping puts out-of-field positions in the edge cells: with 64 px cells, x = -10 floors
		// to -1 and becomes 0, and x = 2000 becomes columnas - 1.
		return Math.max(0, Math.min(cantidad - 1, (int) Math.floor(pos / tamCelda)));
	}
}
