package com.lanlevio.sql.exp;

import com.lanlevio.pattern.Visitable;
import com.lanlevio.sql.SqlVisitor;

/**
 * An SQL expression; toString() gives its SQL text.
 */
public interface Exp extends Visitable<SqlVisitor> {
}
