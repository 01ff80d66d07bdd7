package com.badlogic.gdx.sql;

/**
 * Replacement of the libGDX SQLite extension (not served by any registry): a database handle.
 */
public interface Database {

	public void setupDatabase();

	public void openOrCreateDatabase() throws SQLiteGdxException;

	public void closeDatabase() throws SQLiteGdxException;

	public void execSQL(String sql) throws SQLiteGdxException;

	public DatabaseCursor rawQuery(String sql) throws SQLiteGdxException;
}
