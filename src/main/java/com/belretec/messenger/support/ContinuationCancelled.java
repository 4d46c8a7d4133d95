/*
 * Cancellation marker for a continuation. Its cause is the given throwable or, when that is null,
 * a CancellationException naming the delegate. Its _resumed flag is an int meant for atomic
 * compare-and-set.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancelled extends ResumableBase {
    // updated only through resumedUpdater, which finds it by name
    private volatile int _resumed = 0;

    public static final AtomicIntegerFieldUpdater resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ContinuationCancelled.class, "_resumed");

    public ContinuationCancelled(Continuation3 delegate, Throwable cause, boolean exceptionWasHandled) {
        super(
                cause == null ? new CancellationException("Continuation " + delegate + " was cancelled normally") : cause,
                exceptionWasHandled);
    }

}
