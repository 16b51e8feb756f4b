/*
 * Stores a result or an exception with one handler for each, and delivers an outcome once both the
 * value and its handler are present. publish and onResult both end in dispatch, and publishError
 * and onError both end in dispatchError, so producer and consumer may call in either order.
 * Delivery is posted to the main looper, not run on the calling thread.
 */
package com.lanlevio.future.impl;

import android.os.Handler;
import android.os.Looper;

import com.lanlevio.future.Defered;
import com.lanlevio.future.Future;
import com.lanlevio.future.ResultHandler;

public class FutureImpl<T> implements Future<T>, Defered<T> {

    /**
     * Null means no result yet, so a null result is never delivered.
     */
    T result;
    Exception exception;
    ResultHandler<T> handler;
    ResultHandler<Exception> errorHandler;

    /**
     * Handlers run on the main thread, whichever thread publishes.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The result is known up front and is delivered once a handler is attached.
     */
    public FutureImpl(T result) {
        this();
        this.result = result;
    }

    public FutureImpl() {
    }

    @Override
    public synchronized void publish(T result) {
        this.result = result;
        dispatch();
    }

    @Override
    public synchronized void publishError(Exception e) {
        exception = e;
        dispatchError();
    }

    private synchronized void dispatchError()
    {
        if(errorHandler == null || exception == null)
            return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fields are read again when the runnable runs, so the handler and value
                // current at that moment are used.
                if(errorHandler != null && exception != null)
                {
                    errorHandler.onResult(exception);
                }
            }
        });
    }

    private synchronized void dispatch()
    {
        if(handler == null || result == null)
            return;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(handler != null && result != null)
                {
                    handler.onResult(result);
                }
            }
        });
    }

    @Override
    public synchronized Future<T> onResult(ResultHandler<T> handler) {
        // A later call replaces the earlier handler; while a result is present, each call posts
        // another delivery.
        this.handler = handler;
        dispatch();
        return this;
    }

    @Override
    public synchronized Future<T> onError(ResultHandler<Exception> errorHandler) {
        this.errorHandler = errorHandler;
        dispatchError();
        return this;
    }
}
