/*
 * Thread-safe lazy value that runs its initializer under a lock on first getValue, caches the
 * result in a volatile field and then drops the initializer. If the initializer throws, the value
 * stays uninitialized and the next call runs it again.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        this.initializer = function0;
        this.value = SharedValue.UNINITIALIZED;
        // Locks on this instance, so outside code synchronizing on it shares the same monitor.
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj = this.value;
        SharedValue uninitialized = SharedValue.UNINITIALIZED;
        // Fast path without locking once value holds anything other than the UNINITIALIZED marker,
        // null included.
        if (obj != uninitialized) {
            return obj;
        }
        Object value2;
        synchronized (this.lock) {
            // Read again under the lock, since another thread may have initialized it in the
            // meantime.
            value2 = this.value;
            if (value2 == uninitialized) {
                Function0 function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                value2 = function0.invoke();
                this.value = value2;
                this.initializer = null;
            }
        }
        return value2;
    }

    @Override
    public final String toString() {
        // Does not force initialization; before it, a fixed message is returned instead.
        return this.value != SharedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
