/*
 * Proxies one remote binder call that sends options and a request and returns an array of results.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteArrayProxy extends BinderProxy2 {
    public RemoteArrayProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    public final ResultParcel[] transactTypedArray(BarcodeOptions barcodeOptions, RequestParcel request) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper2.writeStrongBinder(data, barcodeOptions);
        // The 1 marks a non-null parcelable ahead of the request.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = transactAndReadException(data, 1);
        // The array is built before the reply is recycled, because a recycled parcel must not be
        // read.
        ResultParcel[] results = reply.createTypedArray(ResultParcel.CREATOR);
        reply.recycle();
        return results;
    }
}
