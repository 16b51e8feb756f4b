package com.lanlevio.pattern;

/**
 * Visitor
 *
 */
public interface Visitor {
}
