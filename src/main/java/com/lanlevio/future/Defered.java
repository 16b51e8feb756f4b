/*
 * Future whose producer sets the outcome, either a result or an exception.
 */
package com.lanlevio.future;

public interface Defered<T> extends Future<T> {

    void publish(T result);

    void publishError(Exception e);
}
