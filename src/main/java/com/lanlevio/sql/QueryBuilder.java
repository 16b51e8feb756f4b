package com.lanlevio.sql;

/**
 * Entry points of the query builder.
 */
public final class QueryBuilder {

	private QueryBuilder() {
	}

	public static Select SELECT(Column... columns) {
		return new Select(columns);
	}

	public static Column Distinct(Column column) {
		return new WrappedColumn("DISTINCT %s", column);
	}

	public static Column COUNT(Column column) {
		return new WrappedColumn("COUNT(%s)", column);
	}

	public static OrderBy ASC(Column column) {
		return new OrderBy(column, "ASC");
	}

	public static Insert INSERT(Insert.Conflict conflict, Column... columns) {
		return new Insert(conflict, columns);
	}

	public static Delete DELETE() {
		return new Delete();
	}

	/**
	 * CREATE TABLE IF NOT EXISTS from the columns declared on the table, in their order.
	 */
	public static String CREATE_IF_NOT_EXIST(Table table) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		for (int i = 0; i < table.getColumns().size(); i++) {
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(table.getColumns().get(i).getDefinition());
		}
		return sql.append(")").toString();
	}
}
