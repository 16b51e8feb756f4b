/*
 * Lets an object accept a visitor of a chosen Visitor subtype.
 */
package com.lanlevio.pattern;

/**
 * Visitable
 *
 */
public interface Visitable<V extends Visitor> {
	public void accept(V visitor);
}
