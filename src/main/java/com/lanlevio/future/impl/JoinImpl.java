/*
 * Gathers the futures passed to add into one list future. Each added future gets a Holder whose
 * setters run checkResult. Once every holder has a value or an error, the join publishes the
 * values in the order they were added, or publishes an exception if any of them failed. No result
 * is published while no futures have been added.
 */
package com.lanlevio.future.impl;

import com.lanlevio.future.Future;
import com.lanlevio.future.Join;
import com.lanlevio.future.ResultHandler;

import java.util.ArrayList;
import java.util.List;

public class JoinImpl<R> extends FutureImpl<List<R>> implements Join<R> {

    private List<JoinImpl<R>.Holder<R>> holders;

    public JoinImpl() {
        holders = new ArrayList<>();
    }

    /**
     * Pending holders are skipped, so the list stays shorter than holders until all have settled.
     * For example, three futures ending in a, b and an error give [a, b, null], size 3, so the
     * error is published. With several errors, the last one in add order is published.
     */
    private void checkResult()
    {
        List<R> result = new ArrayList<>();
        Exception exception = null;
        for (Holder<R> holder : holders) {
            if(holder.getError() != null) {
                result.add(null);
                exception = holder.getError();
            } else if(holder.getValue() != null) {
                result.add(holder.getValue());
            }
        }

        if(result.size() == holders.size())
        {
            if(exception != null)
                publishError(exception);
            else
                publish(result);
        }
    }

    private class Holder<R> {
        R value;
        Exception error;

        public R getValue() {
            return value;
        }

        public Exception getError() {
            return error;
        }

        public void setValue(R value) {
            this.value = value;
            checkResult();
        }

        public void setError(Exception e)
        {
            error = e;
            checkResult();
        }
    }

    @Override
    public Join<R> add(Future<R> future) {
        final Holder<R> holder = new Holder<>();
        holders.add(holder);
        future.onResult(new ResultHandler<R>() {
            @Override
            public void onResult(R result) {
                holder.setValue(result);
            }
        }).onError(new ResultHandler<Exception>() {
            @Override
            public void onResult(Exception result) {
                holder.setError(result);
            }
        });
        return this;
    }
}
