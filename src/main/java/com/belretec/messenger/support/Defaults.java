/*
 * Holds one shared, lazily created value obtained from the default scope provider.
 */
package com.belretec.messenger.support;

public abstract class Defaults {
    public static final SynchronizedLazy defaultValue = LazyFactory.lazy(ScopeProvider.DEFAULT_SCOPE);
}
