package com.lanlevio.sql;

import com.lanlevio.pattern.Visitor;

/**
 * Visitor of SQL expressions.
 */
public interface SqlVisitor extends Visitor {
}
