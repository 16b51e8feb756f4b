package com.lanlevio.edrive.db;

import android.database.Cursor;

/**
 * Runs SQL against the client database and the databases attached to it.
 */
public interface SqlExecutor {

	/**
	 * execute sql command
	 * 
	 * @param sql : sql command
	 * @param vars : sql command params 
	 */
	public void execSQL(String sql, String... vars);

	/**
	 * run a query against the databases needed for the given work type
	 * 
	 * @param workType : {@link SqlWorkType} to do
	 * @param sql : sql command
	 * @param vars : sql command params
	 * @return {@link Cursor}
	 */
	public Cursor rawQueryWithType(SqlWorkType workType, String sql, String... vars);

	/**
	 * Tells which databases a query needs. Write work uses only the client database.
	 */
	public static enum SqlWorkType {
		READING_CLIENT,
		READING_CLIENT_AND_SYNCHRONIZED_DB,
		READING_CLIENT_AND_SYNCHRONIZED_NAT_DB,
		WRITING_CLIENT
	}
}
