/*
 * Holds two parallel arrays, values and handles, both created with the same length i.
 */
package com.belretec.messenger.support;

public final class ObjectArrays {
    public final Object[] values;
    public final LifecycleAware2[] handles;

    public ObjectArrays(int i, CoroutineContext2 observer) {
        this.values = new Object[i];
        this.handles = new LifecycleAware2[i];
    }

}
