package com.lanlevio.sql;

/**
 * A database as the connection knows it: "main" or the alias of an attached file.
 */
public class Base {
	private final String name;

	public Base(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
