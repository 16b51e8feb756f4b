package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * SELECT statement. Without from(), the tables of the selected columns make the FROM clause.
 * toString() changes nothing, so a shared Select can be rendered from several threads.
 */
public class Select {
	private final Column[] columns;
	private Table from;
	private Exp where;
	private OrderBy[] orderBy = new OrderBy[0];
	private int limit = -1;

	Select(Column... columns) {
		this.columns = columns;
	}

	public Select from(Table table) {
		this.from = table;
		return this;
	}

	public Select where(Exp exp) {
		this.where = exp;
		return this;
	}

	public Select orderBy(OrderBy... orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public Select limit(int limit) {
		this.limit = limit;
		return this;
	}

	/**
	 * Position of the column in the select list, from 0; -1 when it is not selected.
	 */
	public int indexOf(Column column) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i].getColumn() == column) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		StringBuilder sql = new StringBuilder("SELECT ");
		join(sql, columns);
		Set<String> tables = new LinkedHashSet<String>();
		if (from != null) {
			tables.add(from.toString());
		}
		for (Column column : columns) {
			tables.add(column.getTable().toString());
		}
		sql.append(" FROM ");
		join(sql, tables.toArray());
		if (where != null) {
			sql.append(" WHERE ").append(where);
		}
		if (orderBy.length > 0) {
			sql.append(" ORDER BY ");
			join(sql, orderBy);
		}
		if (limit >= 0) {
			sql.append(" LIMIT ").append(limit);
		}
		return sql.toString();
	}

	static void join(StringBuilder sql, Object[] items) {
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(items[i]);
		}
	}
}
