/*
 * Asynchronous value; result and error handlers are attached through chainable calls.
 */
package com.lanlevio.future;

public interface Future<T> {

    Future<T> onResult(ResultHandler<T> handler);

    Future<T> onError(ResultHandler<Exception> handler);

}
