package com.lanlevio.edrive.db;

import android.database.sqlite.SQLiteException;

/** 
 *         <br/>
 *         <br/>
 *         DataBase Manager could manage all data base of the program.
 */
public interface DatabaseManager{

	/**Sync : close synchronized database
	 * 
	 */
	public void closeSynchronizedDB();

	/**
	 * Detaches, then attaches again, the nat and mag databases and recomputes the open and
	 * concatenated flags.
	 */
	public void reOpenSynchronizedDB();

	/**
	 * @param sql
	 * @param sqlStatementReceiver
	 * @throws SQLiteException
	 */
	public void compileStatement(String sql, SQLStatementReceiver sqlStatementReceiver)
			throws SQLiteException;

	/***true = magasin table concatenated with nat table(in sqlite), false
	 * otherwise
	 * 
	 * Sync with shelves
	 * */
	public boolean isMagDBConcatenate();

	/**
	 * May run the writer a second time after a corrupt-database error.
	 */
	public <T> T execSQL(SqlWriter<T> writer) throws SQLiteException;

	String getFile(String filenameConfig);

	String getDatabaseDirectoryPath();

}
