/*
 * Runs queued Callable steps one after another, feeding each step's result to the next and
 * publishing the final value as this future's result. start passes the input to runNext, and each
 * step's result callback calls runNext again. With no steps queued, start publishes the input
 * itself.
 */
package com.lanlevio.future.impl;

import com.lanlevio.future.Callable;
import com.lanlevio.future.Future;
import com.lanlevio.future.ResultHandler;
import com.lanlevio.future.Sequence;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SequenceImpl<O, I> extends FutureImpl<O> implements Sequence<O, I> {

    private Queue<Callable<?, Future<?>>> callables;

    public SequenceImpl() {
        callables = new LinkedBlockingQueue<>();
    }

    /**
     * An error from a step's future, or a RuntimeException thrown by call, is published and ends
     * the chain, because runNext is not reached again.
     */
    private <P, N> void  runNext(P value)
    {
        if(callables.isEmpty())
        {
            publish((O)value);
        }
        else
        {
            @SuppressWarnings("unchecked")
            Callable<N, P> next = (Callable<N, P>) callables.poll();
            try {
                next.call(value)
                        .onError(new ResultHandler<Exception>() {
                            @Override
                            public void onResult(Exception result) {
                                publishError(result);
                            }
                        })
                        .onResult(new ResultHandler<N>() {
                            @Override
                            public void onResult(N result) {
                                runNext(result);
                            }
                        });
            } catch (RuntimeException e)
            {
                publishError(e);
            }
        }

    }

    @Override
    public void start(I input) {
        runNext(input);
    }

    @Override
    public Sequence<O, I> then(Callable callable) {
        this.callables.offer(callable);
        return this;
    }
}
