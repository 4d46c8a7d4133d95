/*
 * Binder client that asks a remote service for one boolean flag. getFlag sends the prepared data
 * parcel with code 7 through the base class and reads back one int, treating any nonzero value as
 * true.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy extends BinderProxy2 implements RemoteFlagService {
    public RemoteFlagProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    public final boolean getFlag() throws RemoteException {
        Parcel parcelB = transact(obtainData(), 7);
        int classInitMarker = ParcelWriter2.classInitMarker;
        boolean zBooleanValue = parcelB.readInt() != 0;
        // Recycled only after the int is read, since a recycled parcel goes back to the pool and
        // must not be read again.
        parcelB.recycle();
        return zBooleanValue;
    }
}
