/*
 * Single-method callback that receives a value.
 */
package com.lanlevio.future;

public interface ResultHandler<T> {

    void onResult(T result);
}
