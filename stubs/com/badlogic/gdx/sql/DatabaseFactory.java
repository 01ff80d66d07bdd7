/*
 * Opens SQLite through Android's SQLiteOpenHelper in the context of Gdx.app, cast to
 * AndroidApplicationBase. setupDatabase must run before openOrCreateDatabase, and Android's
 * SQLException is rethrown as SQLiteGdxException.
 */
package com.badlogic.gdx.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;

/**
 * Replacement of the libGDX SQLite extension (not served by any registry), working over
 * Android's android.database.sqlite in the running application's context.
 */
public class DatabaseFactory {

	public static Database getNewDatabase(String dbName, int dbVersion, String dbOnCreateQuery, String dbOnUpgradeQuery) {
		return new AndroidDatabase(((AndroidApplicationBase) Gdx.app).getContext(), dbName, dbVersion, dbOnCreateQuery,
				dbOnUpgradeQuery);
	}

	private static class AndroidDatabase implements Database {
		private final Context context;
		private final String dbName;
		private final int dbVersion;
		private final String dbOnCreateQuery;
		private final String dbOnUpgradeQuery;
		private SQLiteOpenHelper helper;
		private SQLiteDatabase database;

		AndroidDatabase(Context context, String dbName, int dbVersion, String dbOnCreateQuery, String dbOnUpgradeQuery) {
			this.context = context;
			this.dbName = dbName;
			this.dbVersion = dbVersion;
			this.dbOnCreateQuery = dbOnCreateQuery;
			this.dbOnUpgradeQuery = dbOnUpgradeQuery;
		}

		@Override
		public void setupDatabase() {
			helper = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					if (dbOnCreateQuery != null) db.execSQL(dbOnCreateQuery);
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					if (dbOnUpgradeQuery != null) db.execSQL(dbOnUpgradeQuery);
				}
			};
		}

		@Override
		public void openOrCreateDatabase() throws SQLiteGdxException {
			try {
				database = helper.getWritableDatabase();
			} catch (SQLException e) {
				throw new SQLiteGdxException("Cannot open " + dbName, e);
			}
		}

		@Override
		public void closeDatabase() throws SQLiteGdxException {
			try {
				helper.close();
				database = null;
			} catch (SQLException e) {
				throw new SQLiteGdxException("Cannot close " + dbName, e);
			}
		}

		@Override
		public void execSQL(String sql) throws SQLiteGdxException {
			try {
				database.execSQL(sql);
			} catch (SQLException e) {
				throw new SQLiteGdxException(sql, e);
			}
		}

		@Override
		public DatabaseCursor rawQuery(String sql) throws SQLiteGdxException {
			try {
				final Cursor cursor = database.rawQuery(sql, null);
				return new DatabaseCursor() {
					@Override
					public boolean next() {
						return cursor.moveToNext();
					}

					@Override
					public String getString(int columnIndex) {
						return cursor.getString(columnIndex);
					}

					@Override
					public void close() {
						cursor.close();
					}
				};
			} catch (SQLException e) {
				throw new SQLiteGdxException(sql, e);
			}
		}
	}
}
