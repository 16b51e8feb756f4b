/*
 * A unit of database work run through an SqlExecutor, returning T.
 */
package com.lanlevio.edrive.db;

public interface SqlWriter<T> {
	
	public T execute(SqlExecutor sqlExecutor);
}
