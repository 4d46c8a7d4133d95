/*
 * Combines a list of futures into one future whose value is a list with one slot per input, in
 * input order. allMustSucceed decides whether one failed input ends the blocking get() wait early.
 * The combined result is a separate future made through TagLogUtil.launchRequest, and the Future
 * methods delegate to it after any input handling. Each input gets an ActionRunnable on the given
 * executor that knows its index, so results can be placed in values by position.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombiner implements CancelableTask2 {
    public FutureCompleter completer;
    /**
     * Inputs in order; get() and cancel() both allow this to be null.
     */
    public ArrayList futures;
    /**
     * Per-input result slots, filled with one null per input before listeners are attached, so
     * each index exists.
     */
    public ArrayList values;
    public final boolean allMustSucceed;
    /**
     * Starts at the number of inputs.
     */
    public final AtomicInteger remaining;
    public final CancelableTask2 result;

    public FutureCombiner(ArrayList futures, boolean allMustSucceed, TaskExecutor executor) {
        this.futures = futures;
        this.values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.result = TagLogUtil.launchRequest(new SearchFilterHolder(7, this));
        addListener(new ListenerRunnable(21, this), AppHolder.executor());
        if (this.futures.isEmpty()) {
            // With no inputs the result completes at once with an empty list; completer must
            // already be set here, while result is being created.
            this.completer.set(new ArrayList(this.values));
            return;
        }
        // Pre-filling the slots lets each input's listener set its own slot by index.
        for (int i = 0; i < this.futures.size(); i++) {
            this.values.add(null);
        }
        ArrayList inputs = this.futures;
        int size = inputs.size();
        for (int index = 0; index < size; index++) {
            CancelableTask2 future = (CancelableTask2) inputs.get(index);
            future.addListener(new ActionRunnable(this, index, future, 5), executor);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.result.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        ArrayList futures = this.futures;
        if (futures != null) {
            Iterator it = futures.iterator();
            while (it.hasNext()) {
                ((CancelableTask2) it.next()).cancel(mayInterrupt);
            }
        }
        return this.result.cancel(mayInterrupt);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List) this.result.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.result.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.result.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        ArrayList futures = this.futures;
        CancelableTask2 result = this.result;
        // Waits on the inputs only while the combined result is still pending.
        if (futures != null && !result.isDone()) {
            // Wait for every input; a failure stops the wait early when all inputs must succeed
            loop:
            for (CancelableTask2 future : (ArrayList<CancelableTask2>) futures) {
                // Errors and interrupts propagate. Other failures are skipped, or they end the
                // whole wait when allMustSucceed is true, after which result.get() reports the
                // combined outcome.
                while (!future.isDone()) {
                    try {
                        future.get();
                    } catch (Error e) {
                        throw e;
                    } catch (InterruptedException e) {
                        throw e;
                    } catch (Throwable t) {
                        if (this.allMustSucceed) {
                            break loop;
                        }
                    }
                }
            }
        }
        return (List) result.get();
    }
}
