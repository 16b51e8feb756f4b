/*
 * Callback interface that receives a compiled SQLite statement.
 */
package com.lanlevio.edrive.db;

import android.database.sqlite.SQLiteStatement;

public interface SQLStatementReceiver {
	
	public void onSqlStatement(SQLiteStatement statement);
}
