/*
 * Stateless static helpers for string checks and parsing, age calculation, seed and random hex
 * generation, and removing saved login keys through PreferencesManager. No method keeps or shares
 * state with another.
 */
package com.vellatro.gunsandwar.util;

import com.vellatro.gunsandwar.PreferencesManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class LGUtils {
    public static boolean esVacio(String valor){
        // Text made only of whitespace counts as empty, so "  " returns true, as does null.
        if(valor == null || "".equals(valor.trim())){
            return true;
        }else{
            return false;
        }
    }
    public static boolean esVacio(Object valor){
        if(valor == null){
            return true;
        }else{
            return false;
        }
    }
    public static int calcularEdad(Calendar fecNac){
            int edad;

            // A null birth date yields 0 instead of throwing.
            if (fecNac == null) {
                edad = 0;
            } else {
                Calendar dob = Calendar.getInstance();
                dob.setTime(fecNac.getTime());

                Calendar today = Calendar.getInstance();
                // Starts from the difference in calendar years, then subtracts one if this year's
                // birthday has not come yet: a year difference of 24 in the same month, with
                // today's day 10 and birth day 15, gives 23.
                edad = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                if (today.get(Calendar.MONTH) < dob
                        .get(Calendar.MONTH)) {
                    edad--;
                } else if (today.get(Calendar.MONTH) == dob
                        .get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < dob
                        .get(Calendar.DAY_OF_MONTH)) {
                    edad--;
                }
            }

            return edad;
    }
    public static String getServerByMail(String email){
        int indexArroba = email.indexOf("@");
        String substringEmail = email.substring(indexArroba);
        int indexServerEnd = substringEmail.indexOf(".");
        return substringEmail.substring(1,indexServerEnd);
    }
    /**
     * Removes only these three stored keys; any other preferences stay.
     */
    public static void cerrarSesion(){
        PreferencesManager.removeKeyInPreferences("KEY_USER");
        PreferencesManager.removeKeyInPreferences("KEY_LAST_USER_LOGGED_PASS");
        PreferencesManager.removeKeyInPreferences("KEY_FACEBOOK_ID");
    }
    public static String[] getStringArray(String palabra){
        // The result always has one slot per char, so a leading empty element from split must be
        // skipped to avoid overflowing it; for "" split returns one empty element, it is skipped,
        // and an empty array comes back.
        String resultado[] = new String[palabra.length()];
        String[] letras = palabra.split("");
        int i = 0;
        // split("") gives a leading empty string only on older Java versions
        boolean primeraLetra = letras.length > palabra.length();
        for(String p : letras){
            if(primeraLetra){
                primeraLetra = false;
            } else {
                resultado[i] = p;
                i++;
            }
        }
        return resultado;
    }
    public static String getUrlSinEspacios(String url){
        return url.replace(" ","%20");
    }
    /**
     * Sums the char codes, so order is lost and anagrams share a seed: "ab" gives 97 + 98 = 195,
     * and "" gives 0.
     */
    public static long stringToLong(String strSeed){
        long seed = 0;
        for (int i = 0; i < strSeed.length(); i++) {
            seed+=strSeed.charAt(i);
        }
        return seed;
    }

	public static String getRandomHexString(int numchars){
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		// Each random int adds up to eight hex digits with no leading zeros, and the loop runs
		// until there are enough; the surplus is then cut off, and numchars 0 returns "".
		while(sb.length() < numchars){
			sb.append(Integer.toHexString(r.nextInt()));
		}

		return sb.toString().substring(0, numchars);
	}
    /**
     * Keeps the text before the first comma of each semicolon-separated entry: "casa,3;sol,5"
     * gives [casa, sol], while "" gives a list holding one empty string.
     */
    public static ArrayList<String> obtenerPalabrasDesdeJugadas(String jugadas){
        ArrayList<String> palabras = new ArrayList<String>();
        String[] ss = jugadas.split(";");
        for(String s: ss){
            String[] token = s.split(",");
            palabras.add(token[0]);
        }
        return palabras;
    }
}
