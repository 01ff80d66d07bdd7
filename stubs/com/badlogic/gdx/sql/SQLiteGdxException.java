package com.badlogic.gdx.sql;

/**
 * Replacement of the libGDX SQLite extension (not served by any registry): the checked error of
 * its database calls.
 */
public class SQLiteGdxException extends Exception {
	private static final long serialVersionUID = 1L;

	public SQLiteGdxException(String message, Throwable cause) {
		super(message, cause);
	}
}
