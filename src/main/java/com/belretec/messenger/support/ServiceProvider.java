/*
 * Singleton supplier that wraps a MeasurementFlagsImpl in a LazyProvider and returns the
 * provider's value field, cast to MeasurementFlags, from get.
 */
package com.belretec.messenger.support;

public final class ServiceProvider implements InstanceSupplier
{
    public static final ServiceProvider INSTANCE;
    public final LazyProvider delegate;
    
    static {
        INSTANCE = new ServiceProvider();
    }
    
    public ServiceProvider() {
        final MeasurementFlagsImpl flags = new MeasurementFlagsImpl();
        this.delegate = new LazyProvider(flags);
    }
    
    @Override
    public final Object get() {
        return (MeasurementFlags)this.delegate.value;
    }
}
