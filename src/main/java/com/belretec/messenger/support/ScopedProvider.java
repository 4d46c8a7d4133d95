/*
 * Caches the first result of a wrapped provider. The first get calls the factory under the lock,
 * stores the result and drops the factory, and later calls return the stored value without
 * locking. Wrapping a ScopedProvider returns it unchanged rather than wrapping it twice.
 */
package com.belretec.messenger.support;

public final class ScopedProvider implements Provider {
    public static final Object UNSET = new Object();
    public volatile Provider factory;
    public volatile Object instance;

    public static Provider wrap(Provider provider) {
        // Used only for its null check: a null provider throws NullPointerException here.
        provider.getClass();
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNSET;
        scopedProvider.factory = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNSET;
        // The volatile read skips the lock once a value is stored, and the second read inside the
        // lock stops two threads from both calling the factory.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.factory.get();
                    Object obj3 = this.instance;
                    // A factory that recursively calls get may already have stored a value; the
                    // same object is accepted, and a different one throws.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the factory lets it be garbage-collected once the value is stored.
                    this.factory = null;
                }
            }
        }
        return obj;
    }
}
