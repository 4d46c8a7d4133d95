/*
 * Pairs a Throwable with another hz and forwards each of the four hz calls unchanged to that
 * delegate, so it behaves exactly like the delegate. The cause is only stored, for readers of the
 * public field.
 */
package com.belretec.messenger.support;

public final class ExceptionContext implements hz {
    public final hz delegate;
    public final Throwable cause;

    public ExceptionContext(hz delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object i(Object initial, kW operation) {
        return this.delegate.i(initial, operation);
    }

    @Override
    public final fz O(gz key) {
        return this.delegate.O(key);
    }

    @Override
    public final hz I(gz key) {
        return this.delegate.I(key);
    }

    @Override
    public final hz V(hz context) {
        return this.delegate.V(context);
    }
}
