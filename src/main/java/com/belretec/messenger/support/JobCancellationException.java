/*
 * Cancellation exception that carries its CoroutineSource and an optional cause, skips collecting
 * a stack trace, and bases equality on message, job and cause.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {
    /**
     * Marked transient, so the job is left out when the exception is serialised.
     */
    public final transient CoroutineSource job;

    public JobCancellationException(String str, Throwable th, CoroutineSource coroutineSource) {
        super(str);
        this.job = coroutineSource;
        // With a null cause, the cause stays unset.
        if (th != null) {
            initCause(th);
        }
    }

    // stack traces are not collected for cancellations
    @Override
    public final Throwable fillInStackTrace() {
        // The empty trace and the early return keep each construction cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof JobCancellationException) && Intrinsics.areEqual(((JobCancellationException) obj).getMessage(), getMessage()) && Intrinsics.areEqual(((JobCancellationException) obj).job, this.job) && Intrinsics.areEqual(((JobCancellationException) obj).getCause(), getCause());
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // checkNotNull throws if the message is null, so hashCode needs a non-null message and a
        // non-null job.
        Intrinsics.checkNotNull(message);
        // Builds the hash as (message * 31 + job) * 31 + cause, where a null cause adds 0.
        int iHashCode = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return iHashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
