/*
 * Provides a set built on the first get by calling each provider in pending once. Later calls
 * reuse the cached set and return it as a read-only view.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet implements Provider {
    public volatile Set resolved;
    public volatile Set pending;

    @Override
    public final Object get() {
        // the pending providers are resolved once, on first access
        if (this.resolved == null) {
            synchronized (this) {
                // The second check under the lock stops two threads from both resolving. pending
                // is then cleared and not used again.
                if (this.resolved == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (Object provider : this.pending) {
                            set.add(((Provider) provider).get());
                        }
                        this.pending = null;
                    }
                    this.resolved = set;
                }
            }
        }
        // Each call returns an unmodifiable view of the same resolved set.
        return Collections.unmodifiableSet(this.resolved);
    }
}
