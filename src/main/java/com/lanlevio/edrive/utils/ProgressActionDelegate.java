/*
 * Callback that adds integer progress reports to the success and error methods.
 */
package com.lanlevio.edrive.utils;

public interface ProgressActionDelegate<T> extends ActionDelegateOld<T> {

    void onProgress(int value);
}
