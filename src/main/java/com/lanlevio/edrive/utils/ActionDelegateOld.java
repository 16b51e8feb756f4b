/*
 * Callback pair: one method receives a typed result, the other an exception.
 */
package com.lanlevio.edrive.utils;

public interface ActionDelegateOld<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
