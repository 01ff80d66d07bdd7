package com.badlogic.gdx.sql;

/**
 * Replacement of the libGDX SQLite extension (not served by any registry): rows of a query.
 */
public interface DatabaseCursor {

	public boolean next();

	public String getString(int columnIndex);

	public void close();
}
