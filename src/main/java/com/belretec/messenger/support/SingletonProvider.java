/*
 * Supplies one shared value through the single INSTANCE. The constructor wraps a new
 * SingletonFactory in a ValueHolder, and get returns that holder's value field cast to
 * SingletonValue, reading the field on every call.
 */
package com.belretec.messenger.support;

public final class SingletonProvider
implements ValueSupplier2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolder holder;

    public SingletonProvider() {
        SingletonFactory factory = new SingletonFactory();
        holder = new ValueHolder(factory);
    }

    @Override
    public final Object get() {
        return (SingletonValue) holder.value;
    }
}
