/*
 * Wraps a provider so its value is computed at most once and then cached, using double-checked
 * locking over volatile fields.
 */
package com.belretec.messenger.support;

public final class DoubleCheckLazy implements InstanceProvider {

    /**
     * The sentinel marks "not yet computed", which keeps that state distinct from a provider that
     * returns null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile InstanceProvider provider;


    public DoubleCheckLazy(InstanceProvider provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj != obj2) {
            return obj;
        }
        synchronized (this) {
            obj = this.value;
            if (obj == obj2) {
                obj = provider.get();
                this.value = obj;
                // The provider is released after its single use; later calls never reach it
                // because value no longer holds the sentinel.
                this.provider = null;
            }
        }
        return obj;
    }

}
