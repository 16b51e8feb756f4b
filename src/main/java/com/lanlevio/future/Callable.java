/*
 * Asynchronous step that turns an input into a future of the output type.
 */
package com.lanlevio.future;

public interface Callable<O, I> {

    Future<O> call(I input);
}
