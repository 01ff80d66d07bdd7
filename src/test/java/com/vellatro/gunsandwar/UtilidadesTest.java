/*
 * Plain JUnit checks of the app's helpers with fixed inputs. They cover the per-level best-time
 * string of Scores, the string, mail, hex and age helpers of LGUtils, and the Base64 round trip of
 * Seguridad. They also cover the short name and ordering of UsuarioMp, and whether backend replies
 * keep their JSON through Java serialization.
 */
package com.vellatro.gunsandwar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import com.ixmerix.lgb.domain.Sorteo;
import com.ixmerix.lgb.response.JsonResponse;
import com.vellatro.gunsandwar.domain.Scores;
import com.vellatro.gunsandwar.domain.UsuarioMp;
import com.vellatro.gunsandwar.seguridad.Seguridad;
import com.vellatro.gunsandwar.util.LGUtils;

/** Scores, LGUtils, Seguridad and UsuarioMp, and the backend's Serializable replies: plain Java, no Android needed. */
public class UtilidadesTest {

	@Test
	public void scoresLeeGuardaSoloMejoresTiemposEImprime () {
		// Levels are "date;hh:mm:ss" entries joined by "+". With three levels and two entries, the
		// third is filled with the placeholder; with one level, only the first entry is kept.
		Scores s = new Scores("01/02/2020;00:01:05+03/04/2021;01:00:00", 3);
		assertEquals("01/02/2020;00:01:05+03/04/2021;01:00:00+-/-/-;-:-:-", s.toString());
		assertEquals("-/-/-;-:-:-+-/-/-;-:-:-", new Scores(" ", 2).toString());
		assertEquals("-/-/-;-:-:-", new Scores(null, 1).toString());
		assertEquals("a;1:2:3", new Scores("a;1:2:3+b;4:5:6", 1).toString());

		// The arguments are hours, minutes, seconds and the level index, and a time is saved only
		// when it is strictly faster than the stored one.
		assertFalse(s.saveNewScore(0, 1, 5, 0)); // same time
		assertFalse(s.saveNewScore(0, 1, 6, 0)); // a second slower
		assertFalse(s.saveNewScore(0, 2, 0, 0)); // a minute slower
		assertFalse(s.saveNewScore(1, 0, 0, 0)); // an hour slower
		assertTrue(s.saveNewScore(0, 1, 4, 0));
		assertTrue(s.saveNewScore(0, 59, 59, 1)); // fewer hours, more minutes
		assertTrue(s.saveNewScore(2, 3, 4, 2)); // an empty level takes any time
		assertTrue(s.saveNewScore(0, 0, 59, 1));
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
		// Each saved entry takes today's date. Level 0 keeps 00:01:04, level 1 ends at 00:00:59
		// after first taking 00:59:59, and the empty level 2 takes 02:03:04.
		assertEquals(hoy + ";00:01:04+" + hoy + ";00:00:59+" + hoy + ";02:03:04", s.toString());
		assertEquals(s.toString(), new Scores(s.toString(), 3).toString());
	}

	@Test
	public void lgUtilsCasosLimite () {
		assertTrue(LGUtils.esVacio((String)null));
		assertTrue(LGUtils.esVacio(""));
		assertTrue(LGUtils.esVacio(" \t"));
		assertFalse(LGUtils.esVacio(" a "));
		assertTrue(LGUtils.esVacio((Object)null));
		assertFalse(LGUtils.esVacio((Object)0));

		assertEquals("gmail", LGUtils.getServerByMail("juan@gmail.com"));
		// The server is the text between @ and the first dot after it, so dots before @ do not
		// count.
		assertEquals("mail", LGUtils.getServerByMail("juan.perez@mail.server.com.ar"));

		assertEquals("http://h/a%20b%20c", LGUtils.getUrlSinEspacios("http://h/a b c"));
		assertEquals(0, LGUtils.stringToLong(""));
		// The value is the sum of the character codes, 97+98+99 = 294, so the order of the letters
		// does not matter.
		assertEquals('a' + 'b' + 'c', LGUtils.stringToLong("cab"));
		assertEquals("", LGUtils.getRandomHexString(0));
		assertTrue(LGUtils.getRandomHexString(21).matches("[0-9a-f]{21}"));
		// Each ;-separated play contributes its first comma-separated field.
		assertEquals(Arrays.asList("casa", "perro"), LGUtils.obtenerPalabrasDesdeJugadas("casa,0,0,0,3;perro,1,1,5,1"));
		assertArrayEquals(new String[] {"h", "o", "l", "a"}, LGUtils.getStringArray("hola"));
		assertArrayEquals(new String[0], LGUtils.getStringArray(""));
	}

	@Test
	public void lgUtilsEdadAlrededorDelCumpleanos () {
		assertEquals(0, LGUtils.calcularEdad(null));
		// haceAnios(20, 0) falls on the birthday itself and counts 20, while a birthday one day
		// ahead still counts 19.
		assertEquals(20, LGUtils.calcularEdad(haceAnios(20, 0)));
		assertEquals(20, LGUtils.calcularEdad(haceAnios(20, -1)));
		assertEquals(19, LGUtils.calcularEdad(haceAnios(20, 1)));
		assertEquals(19, LGUtils.calcularEdad(haceAnios(20, 40))); // birthday in a later month
	}

	/** The date that many years ago, moved by dias days. */
	private static Calendar haceAnios (int anios, int dias) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, dias);
		c.add(Calendar.YEAR, -anios);
		return c;
	}

	@Test
	public void seguridadCodificaEnBase64YVuelve () {
		// encrypt is checked against fixed Base64 text of the UTF-8 bytes. decrypt must undo it
		// for lengths 0 to 3, which cover each padding case.
		assertEquals("aG9sYQ==", Seguridad.encrypt("hola"));
		assertEquals("w7E=", Seguridad.encrypt("\u00f1")); // UTF-8 bytes
		for (String s : new String[] {"", "a", "ab", "abc", "clave secreta 123+/="}) {
			assertEquals(s, Seguridad.decrypt(Seguridad.encrypt(s)));
		}
		assertThrows(IllegalArgumentException.class, () -> Seguridad.decrypt("abc"));
	}

	@Test
	public void usuarioMpNombreCortoYOrden () {
		UsuarioMp u = new UsuarioMp();
		// Blank or null names give "". Names of up to seven characters stay whole, and longer ones
		// are cut to seven. Each case's input serves as the assertion message.
		String[][] casos = {{null, ""}, {"", ""}, {"   ", ""}, {"Ana", "Ana"}, {"Rodrigo", "Rodrigo"}, {"Maximiliano", "Maximil"}};
		for (String[] c : casos) {
			u.setNombre(c[0]);
			assertEquals(c[0], c[1], u.getNombreCorto());
		}

		List<UsuarioMp> lista = new ArrayList<>();
		for (int palabras : new int[] {2, 5, 0}) {
			UsuarioMp j = new UsuarioMp();
			j.setPalabrasEncontradas(palabras);
			lista.add(j);
		}
		UsuarioMp ultimo = lista.get(2);
		for (int i = 0; i < 6; i++) ultimo.agregarPalabraEncontrada();
		// Six calls of agregarPalabraEncontrada lifted the last player from 0 to 6 words. The
		// natural order puts the most words first, so that same object moves to the front.
		Collections.sort(lista);
		assertEquals(Arrays.asList(6, 5, 2), Arrays.asList(lista.get(0).getPalabrasEncontradas(),
				lista.get(1).getPalabrasEncontradas(), lista.get(2).getPalabrasEncontradas()));
		assertEquals(ultimo, lista.get(0));
	}

	@Test
	public void respuestaYSorteoSeSerializanConSuJson () throws Exception {
		JsonResponse objeto = new JsonResponse();
		objeto.setJsonObject(new JSONObject("{\"errorCode\":0,\"id\":7}"));
		objeto = copia(objeto);
		assertEquals(Integer.valueOf(0), objeto.getErrorCode());
		assertEquals(Integer.valueOf(7), objeto.getId());
		JsonResponse arreglo = new JsonResponse();
		arreglo.setJsonArray(new JSONArray("[1,\"a\"]"));
		assertEquals("[1,\"a\"]", copia(arreglo).getJsonArray().toString());

		Sorteo sorteo = new Sorteo();
		sorteo.setId(3L);
		sorteo.setResultado(new JSONObject("{\"numeros\":[4,8]}"));
		sorteo = copia(sorteo);
		assertEquals(Long.valueOf(3), sorteo.getId());
		assertEquals("{\"numeros\":[4,8]}", sorteo.getResultado().toString());
	}

	@SuppressWarnings("unchecked")
	private static <T extends Serializable> T copia (T objeto) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(objeto);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (T)in.readObject();
		}
	}
}
