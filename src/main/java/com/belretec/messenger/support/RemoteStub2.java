/*
 * Abstract Binder base for RemoteService that defines a transaction code constant of 0.
 */
package com.belretec.messenger.support;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub2 extends Binder implements RemoteService, IInterface {
    public static final int TRANSACTION_DEFAULT;

    static {
        TRANSACTION_DEFAULT = 0;
    }
}
