/*
 * Process-wide supplier: INSTANCE wraps a LazyProvider around a new ServiceFactory, and get()
 * returns that provider's value field as it stands.
 */
package com.belretec.messenger.support;

public final class LazyProviderHolder implements ValueSupplier2 {
    public static final LazyProviderHolder INSTANCE = new LazyProviderHolder();
    public final LazyProvider provider;

    public LazyProviderHolder() {
        ServiceFactory factory = new ServiceFactory();
        this.provider = new LazyProvider(factory);
    }

    @Override
    public final Object get() {
        return this.provider.value;
    }
}
