/*
 * Keeps one static libGDX SQLite handle for the word-search table and wraps its setup, a single
 * date query and its shutdown. inicializarBase must run first: it builds the handle, opens the
 * database and creates the table. getUltimaFechaSopa reopens the database itself and closes it
 * again before returning. dispose closes the handle and clears it. Every SQLiteGdxException is
 * printed and swallowed, so callers get no failure signal.
 */
package com.vellatro.gunsandwar.database;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.DatabaseFactory;
import com.badlogic.gdx.sql.SQLiteGdxException;

public class DatabaseHelper {
	private static final String DATABASE_NAME = "lg_sopa_de_letras.db";
	private static final int DATABASE_VERSION = 1;

	private static Database dbHandler;
	
	/**
	 * The "if not exists" clause lets this run on every start without failing once the table is
	 * there.
	 */
	private static final String CREAR_TABLA_SOPA_DE_LETRAS = "create table if not exists sopaDeLetras (id integer primary key autoincrement, nivel integer not null, categoria integer not null,  idioma integer not null, letras varchar(256), jugadas varchar(400) not null, version integer not null, fechaAlta datetime not null, disponible integer not null)";

	public static void inicializarBase() {

		dbHandler = DatabaseFactory.getNewDatabase(DATABASE_NAME, DATABASE_VERSION, null, null);
		dbHandler.setupDatabase();

		try {
			dbHandler.openOrCreateDatabase();

			crearTablaSopaDeLetras();

		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

	}

	private static void crearTablaSopaDeLetras() {
		try {
			dbHandler.execSQL(CREAR_TABLA_SOPA_DE_LETRAS);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

	}
	
	public static String getUltimaFechaSopa() {
		
		DatabaseCursor cursor = null;
		// This fallback is returned when the table has no rows, when max() yields null, or when
		// the query throws.
		String fecha = "1955-11-05 00:00:00";
		String dbQuery = "SELECT max(fechaAlta) FROM sopaDeLetras;";
		try {
			dbHandler.openOrCreateDatabase();
			/* query database */
			cursor = dbHandler.rawQuery(dbQuery);

			// max() returns a single row, so this loop runs at most once in practice.
			while ( cursor.next() ) {
				String fechaTabla = cursor.getString(0);
				if (fechaTabla != null) {
					fecha = fechaTabla;
				}
				
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		// The database is closed after each query, so every later query has to reopen it first, as
		// this method does.
		try {
			dbHandler.closeDatabase();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			cursor.close();
		}
		return fecha;
	}

	public static void dispose(){
		try {
			if(dbHandler!=null) {
				dbHandler.closeDatabase();
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

		// After this, any method other than inicializarBase would hit a null handle until
		// inicializarBase is called again.
		dbHandler = null;
		Gdx.app.log("DatabaseTest", "dispose");
	}


}
