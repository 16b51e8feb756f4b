/*
 * Callback for web service calls that gets a typed result on success or a list of WsError values
 * on failure.
 */
package com.lanlevio.edrive.utils;

import com.lanlevio.edrive.manager.ws.WsError;

import java.util.List;

public interface WsDelegate<T> {

    void onSuccess(T result);

    void onError(List<WsError> e);
}
