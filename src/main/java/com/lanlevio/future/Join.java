/*
 * Future that gathers the results of the futures added to it into one list.
 */
package com.lanlevio.future;

import java.util.List;

public interface Join<R> extends Future<List<R>> {

    Join<R> add(Future<R> future);
}
