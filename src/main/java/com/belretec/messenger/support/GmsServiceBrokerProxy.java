/*
 * Client-side Binder proxy that sends a getService request to a remote broker. getService writes
 * the interface token, the callback binder and the request into a parcel, runs transaction 46 and
 * rethrows any exception the remote side reported.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void getService(GmsCallbacksBinder gmsCallback, GetServiceRequest request) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                _data.writeStrongBinder(gmsCallback);
                // The 1 marks the request as present, as a generated AIDL stub writes it before a
                // non-null parcelable.
                _data.writeInt(1);
                CreatorFactory.writeParcelable(request, _data, 0);
                remote.transact(46, _data, _reply, 0);
                // This rethrows any exception the remote side wrote into the reply.
                _reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction or readException throws.
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
