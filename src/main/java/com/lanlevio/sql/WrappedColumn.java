package com.lanlevio.sql;

/**
 * A column wrapped in a select list, e.g. "COUNT(t.c)" or "DISTINCT t.c".
 */
class WrappedColumn extends Column {
	private final String format;
	private final Column column;

	WrappedColumn(String format, Column column) {
		super(column);
		this.format = format;
		this.column = column;
	}

	@Override
	Column getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return String.format(format, column);
	}
}
