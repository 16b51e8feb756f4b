package com.lanlevio.sql;

/**
 * One term of an ORDER BY clause.
 */
public class OrderBy {
	private final Column column;
	private final String direction;

	OrderBy(Column column, String direction) {
		this.column = column;
		this.direction = direction;
	}

	@Override
	public String toString() {
		return column + " " + direction;
	}
}
