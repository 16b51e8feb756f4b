package com.lanlevio.sql.exp;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.SqlVisitor;

/**
 * Builds expressions for WHERE clauses. Operators are put in parentheses, so they nest as
 * written.
 */
public final class ExpBuilder {

	private ExpBuilder() {
	}

	/**
	 * An expression whose SQL text is fixed when it is built.
	 */
	private static class SqlExp implements Exp {
		private final String sql;

		private SqlExp(String sql) {
			this.sql = sql;
		}

		@Override
		public void accept(SqlVisitor visitor) {
		}

		@Override
		public String toString() {
			return sql;
		}
	}

	public static Exp c(Column column) {
		return new SqlExp(column.toString());
	}

	public static Exp l(int value) {
		return new SqlExp(String.valueOf(value));
	}

	/**
	 * A string literal, quotes in the value doubled; NULL for null.
	 */
	public static Exp l(String value) {
		return new SqlExp(value == null ? "NULL" : "'" + value.replace("'", "''") + "'");
	}

	/**
	 * A "?" placeholder, bound when the statement runs.
	 */
	public static Exp wildcard() {
		return new SqlExp("?");
	}

	public static Exp OP_EQUALS(Exp left, Exp right) {
		return new SqlExp("(" + left + " = " + right + ")");
	}

	public static Exp SUP_OR_EQUALS(Exp left, Exp right) {
		return new SqlExp("(" + left + " >= " + right + ")");
	}

	public static Exp LIKE(Exp left, Exp right) {
		return new SqlExp("(" + left + " LIKE " + right + ")");
	}

	public static Exp AND(Exp left, Exp right) {
		return new SqlExp("(" + left + " AND " + right + ")");
	}
}
