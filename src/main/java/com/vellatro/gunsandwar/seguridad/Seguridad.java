/*
 * Converts strings to Base64 text with libGDX's Base64Coder, and decodes that text back into a
 * string.
 */
package com.vellatro.gunsandwar.seguridad;

import com.badlogic.gdx.utils.Base64Coder;

public class Seguridad {
    public static String encrypt(String text) {
    	return Base64Coder.encodeString(text);
    }
    
    public static String decrypt(String textEncrypt) {
    	return new String(Base64Coder.decode(textEncrypt));
    }
}
