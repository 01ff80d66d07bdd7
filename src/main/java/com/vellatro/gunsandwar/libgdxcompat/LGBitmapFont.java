package com.vellatro.gunsandwar.libgdxcompat;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

//specific methods for backward compatibility with older libgdx versions
public class LGBitmapFont extends BitmapFont {
	/**
	 * Passes the font file and image file straight to BitmapFont.
	 */
	public LGBitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		super(fontFile, imageFile, flip);
	}
	
	/**
	 * This applies the scale to the shared font data, so it affects every use of this font.
	 */
	public void setScale(float scaleX, float scaleY){
		//Advertencia!! metodo removido en libgdx, se reemplaza por data.setScale(scaleX, scaleY)
		getData().setScale(scaleX, scaleY);
	}
	
	/**
	 * A new layout is built on each call, so avoid calling this per frame in hot paths.
	 */
	public GlyphLayout getBounds(String text){
		//Advertencia!! metodo removido en libgdx. Se debe utilizar directamente el constructor
		return new GlyphLayout(this, text);
	}
}
