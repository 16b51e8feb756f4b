package com.lanlevio.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * A table, optionally in a given base. It keeps its columns in the order they were declared.
 */
public class Table {
	private final Base base;
	private final String name;
	private final List<Column> columns = new ArrayList<Column>();

	public Table(String name) {
		this(null, name);
	}

	public Table(Base base, String name) {
		this.base = base;
		this.name = name;
	}

	/**
	 * The bare name, without the base.
	 */
	public String getName() {
		return name;
	}

	void addColumn(Column column) {
		columns.add(column);
	}

	List<Column> getColumns() {
		return columns;
	}

	@Override
	public String toString() {
		return base == null ? name : base + "." + name;
	}
}
