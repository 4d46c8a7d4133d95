/*
 * An abstract Binder that also implements RemoteInterface, with a static INIT_MARKER fixed at 0.
 */
package com.belretec.messenger.support;

import android.os.Binder;

public abstract class StubBinder extends Binder implements RemoteInterface {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
