/*
 * Fluent builder for a DELETE statement. Each setter returns this so calls can chain, and toString
 * renders the SQL.
 */
package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

/**
 * DELETE statement; without where() it removes every row.
 */
public class Delete {
	private Table from;
	private Exp where;

	public Delete() {
	}

	public Delete from(Table table) {
		this.from = table;
		return this;
	}

	public Delete where(Exp exp) {
		this.where = exp;
		return this;
	}

	@Override
	public String toString() {
		// Call from() first; otherwise the table is rendered as "null".
		return "DELETE FROM " + from + (where == null ? "" : " WHERE " + where);
	}
}
