/*
 * Holds one shared SynchronizedLazy created from ScopeProvider.INITIALIZER.
 */
package com.belretec.messenger.support;

public abstract class LazyScopeHolder {
    public static final SynchronizedLazy lazyScope = LazyFactory.synchronizedLazy(ScopeProvider.INITIALIZER);
}
