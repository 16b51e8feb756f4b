package com.lanlevio.sql;

/**
 * INSERT statement with one "?" per column, into the table of the columns.
 */
public class Insert {

	/**
	 * What SQLite does when the row breaks a uniqueness constraint.
	 */
	public enum Conflict {
		REPLACE
	}

	private final Conflict conflict;
	private final Column[] columns;

	Insert(Conflict conflict, Column... columns) {
		this.conflict = conflict;
		this.columns = columns;
	}

	/**
	 * Position of the column among the inserted ones, from 0; -1 when it is not inserted.
	 */
	public int indexOf(Column column) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i] == column) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		StringBuilder names = new StringBuilder();
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			if (i > 0) {
				names.append(", ");
				values.append(", ");
			}
			names.append(columns[i].getName());
			values.append("?");
		}
		return "INSERT OR " + conflict + " INTO " + columns[0].getTable() + " (" + names + ") VALUES (" + values + ")";
	}
}
