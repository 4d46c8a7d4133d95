/*
 * Final BinderProxy2 subtype that hands its binder target, descriptor and context count straight
 * to the superclass.
 */
package com.belretec.messenger.support;

import android.os.IBinder;

public final class BinderMessenger extends BinderProxy2 {

    public BinderMessenger(IBinder target, String descriptor, int contextCount) {
        super(target, descriptor, contextCount);
    }
}
