/*
 * Binder callback interface that receives the names of invalidated tables.
 */
package com.belretec.messenger.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    /**
     * Dots are restored at class load by replacing each dollar sign.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
