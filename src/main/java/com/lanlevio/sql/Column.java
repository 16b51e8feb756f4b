package com.lanlevio.sql;

/**
 * A column of a table. Creating one adds it to its table, so a table's columns are known in the
 * order they were declared.
 */
public class Column {

	public enum Type {
		TEXT, INTEGER
	}

	public enum Constraint {
		PRIMARY_KEY
	}

	private final Table table;
	private final String name;
	private final Type type;
	private final Constraint constraint;

	public Column(Table table, String name, Type type) {
		this(table, name, type, null);
	}

	public Column(Table table, String name, Type type, Constraint constraint) {
		this.table = table;
		this.name = name;
		this.type = type;
		this.constraint = constraint;
		table.addColumn(this);
	}

	/**
	 * A column standing for another one in a select list; it is not added to the table.
	 */
	Column(Column column) {
		this.table = column.table;
		this.name = column.name;
		this.type = column.type;
		this.constraint = null;
	}

	public Table getTable() {
		return table;
	}

	public String getName() {
		return name;
	}

	/**
	 * The column that this one stands for.
	 */
	Column getColumn() {
		return this;
	}

	/**
	 * The column as CREATE TABLE declares it, e.g. "identifier TEXT PRIMARY KEY".
	 */
	String getDefinition() {
		return name + " " + type + (constraint == null ? "" : " " + constraint.name().replace('_', ' '));
	}

	@Override
	public String toString() {
		return table + "." + name;
	}
}
