/*
 * Holds a binder in a public mutable field and returns it from asBinder, which gives null until
 * the field is set.
 */
package com.belretec.messenger.support;

import android.os.IBinder;

public final class BinderHolder implements BinderProvider {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
