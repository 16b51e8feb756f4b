/*
 * Callback whose success and error methods both do nothing.
 */
package com.lanlevio.edrive.utils;

public class NullDelegate<T> implements ActionDelegateOld<T> {

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(Exception e) {

    }
}
