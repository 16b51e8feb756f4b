/*
 * Future built from chained steps; start feeds the input to the first step.
 */
package com.lanlevio.future;

public interface Sequence<O, I> extends Future<O> {
    Sequence<O, I> then(Callable callable);

    void start(I input);
}
