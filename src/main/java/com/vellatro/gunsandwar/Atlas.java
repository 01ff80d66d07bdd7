/*
 * Holds the regions of one loaded atlas pack and fills them by reflection rather than one by one.
 * The constructor walks every public field. Each TextureRegion field gets the region whose name
 * equals the field name, and each Array field gets all regions with its name. PACK is public too,
 * but its String type matches neither branch, so it is skipped. Adding a region therefore only
 * needs a public field named exactly like it in the pack.
 */
package com.vellatro.gunsandwar;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;

/**
 * Regions of genericDrawable/atlas.pack. Each public TextureRegion field is filled from the
 * region of the same name; the animations take every indexed region of their name, in order.
 */
public class Atlas {
	/**
	 * The same path queues the pack in Resources and fetches it here, which keeps the two in step.
	 */
	public static final String PACK = "genericDrawable/atlas.pack";

	/**
	 * Field names must match region names in the pack exactly, including case, because renaming a
	 * field breaks its lookup without any compile error.
	 */
	public TextureRegion am1, am2, am3, am4, balaCyan, balaFuego;
	public TextureRegion barraEnergiaAmarilla, barraEnergiaAmarilla2, barraEnergiaNaranja, barraEnergiaNaranja2, barraEnergiaRoja, barraEnergiaRoja2;
	public TextureRegion barraEnergiaVerde, barraEnergiaVerde2, bazooka, bazookaImg, blueTankA1, blueTankA2;
	public TextureRegion blueTankA3, blueTankHerido, bomba, bordeBarraEnergia, bote, btnDown;
	public TextureRegion btnDownLarge, btnFire, btnFireDown, btnUp, btnUpLarge, casco;
	public TextureRegion easyTank, easyTankHerido, escudo0, escudo1, escudo2, fuego;
	public TextureRegion fuegoImg, greenBar, greenTankA1, greenTankA2, greenTankA3, greenTankHerido;
	public TextureRegion hacha, hachaImg, hardTank, hardTankHerido, hardestTank, hardestTankHerido;
	public TextureRegion interfaceTankAmarillo, interfaceTankAzul, interfaceTankBlanco, interfaceTankEnemigo, interfaceTankNaranja, interfaceTankNegro;
	public TextureRegion interfaceTankRojo, interfaceTankVerde, interfaceTankVioleta, medicina, mediumTank, mediumTankHerido;
	public TextureRegion misil, misilImg, misilPreview, monitor, nacer0, nacer0Amarillo;
	public TextureRegion nacer0Azul, nacer0Rojo, nacer0Verde, nacer1, nacer10, nacer10Amarillo;
	public TextureRegion nacer10Azul, nacer10Rojo, nacer10Verde, nacer11, nacer11Amarillo, nacer11Azul;
	public TextureRegion nacer11Rojo, nacer11Verde, nacer12, nacer12Amarillo, nacer12Azul, nacer12Rojo;
	public TextureRegion nacer12Verde, nacer1Amarillo, nacer1Azul, nacer1Rojo, nacer1Verde, nacer2;
	public TextureRegion nacer2Amarillo, nacer2Azul, nacer2Rojo, nacer2Verde, nacer3, nacer3Amarillo;
	public TextureRegion nacer3Azul, nacer3Rojo, nacer3Verde, nacer4, nacer4Amarillo, nacer4Azul;
	public TextureRegion nacer4Rojo, nacer4Verde, nacer5, nacer5Amarillo, nacer5Azul, nacer5Rojo;
	public TextureRegion nacer5Verde, nacer6, nacer6Amarillo, nacer6Azul, nacer6Rojo, nacer6Verde;
	public TextureRegion nacer7, nacer7Amarillo, nacer7Azul, nacer7Rojo, nacer7Verde, nacer8;
	public TextureRegion nacer8Amarillo, nacer8Azul, nacer8Rojo, nacer8Verde, nacer9, nacer9Amarillo;
	public TextureRegion nacer9Azul, nacer9Rojo, nacer9Verde, next, nextDown, palanca;
	public TextureRegion palancaFondo, panelInterface, redBar, redTankA1, redTankA2, redTankA3;
	public TextureRegion redTankHerido, reloj, selectSoldado, selectStageBox, selectStageDownBox, soldadoAmarillo;
	public TextureRegion soldadoAmarilloTop, soldadoAzul, soldadoAzulTop, soldadoBlanco, soldadoBlancoTop, soldadoNaranja;
	public TextureRegion soldadoNaranjaTop, soldadoNegro, soldadoNegroTop, soldadoRojo, soldadoRojoTop, soldadoVerde;
	public TextureRegion soldadoVerdeTop, soldadoVioleta, soldadoVioletaTop, soundOff, soundOn, splash;
	public TextureRegion tArgentinaA, tArgentinaB, tBrasilA, tBrasilB, tColombiaA, tColombiaB;
	public TextureRegion tHerido, tRusiaA, tRusiaB, te1, te10, te10Herido;
	public TextureRegion te11, te11Herido, te12, te12Herido, te13, te13Herido;
	public TextureRegion te14, te14Herido, te15, te15Herido, te1Herido, te2;
	public TextureRegion te2Herido, te3, te3Herido, te4, te4Herido, te5;
	public TextureRegion te5Herido, te6, te6Herido, te7, te7Herido, te8;
	public TextureRegion te8Herido, te9, te9Herido, trofeo, trofeoEnemigo, veryEasyTank;
	public TextureRegion veryEasyTankHerido, vida, yellowBar, yellowTankA1, yellowTankA2, yellowTankA3;
	/**
	 * yellowTank_herido is looked up by its exact name like every other field, so its spelling
	 * must match the pack as it stands.
	 */
	public TextureRegion yellowTank_herido;

	/**
	 * Each Array receives all regions of its name, ordered by their index in the pack, copied into
	 * a new TextureRegion array.
	 */
	public Array<TextureRegion> explosionAnim, generalExplosionFrames, milPuntosAnim, cienPuntosAnim,
			dosCienPuntosAnim, quinientosPuntosAnim;

	/**
	 * Must be built once the pack is loaded in game.resources.
	 */
	public Atlas() {
		// AssetManager.get fails instead of waiting when the pack has not finished loading, so
		// construction order matters.
		TextureAtlas pack = GunsAndWarGame.getInstance().resources.get(PACK, TextureAtlas.class);
		try {
			// getFields returns only public fields, so a private or protected region field added
			// here would never be filled.
			for (Field f : Atlas.class.getFields()) {
				if (f.getType().equals(TextureRegion.class)) {
					// findRegion gives null for a name missing from the pack, so a typo shows up
					// later as a null region, not here.
					f.set(this, pack.findRegion(f.getName()));
				} else if (f.getType().equals(Array.class)) {
					f.set(this, new Array<TextureRegion>(pack.findRegions(f.getName())));
				}
			}
		} catch (IllegalAccessException e) {
			// Rethrown unchecked so that the constructor needs no throws clause, because public
			// fields are normally accessible.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Each call builds a new drawable, so a caller that needs the same drawable again should keep
	 * the returned one.
	 */
	public Drawable getDrawable(TextureRegion region) {
		return new TextureRegionDrawable(region);
	}
}
