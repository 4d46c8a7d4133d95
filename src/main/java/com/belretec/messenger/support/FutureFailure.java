/*
 * Holds the throwable a future failed with; getClass in the constructor rejects null, and the
 * static block builds one instance when the class loads.
 */
package com.belretec.messenger.support;

public final class FutureFailure {
    public final Throwable exception;

    static {
        new FutureFailure(new CodedThrowable("Failure occurred while trying to finish a future.", 1));
    }

    public FutureFailure(Throwable th) {
        boolean enabled = AbstractFutureBase.causeTracingEnabled;
        th.getClass();
        this.exception = th;
    }
}
