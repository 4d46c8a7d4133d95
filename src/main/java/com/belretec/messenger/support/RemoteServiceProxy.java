/*
 * Client side of a binder interface. Each call writes its arguments into a parcel, sends a
 * transaction and reads back a binder, which it turns into a BitmapDescriptorBinder. The two
 * methods write the same argument layout and differ only in the transaction code, 2 or 3.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxy2 {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final BitmapDescriptorBinder callTransactTwo(BarcodeOptions iObjectWrapper, String str, int i, BarcodeOptions iObjectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        // The arguments are written in the order interface, string, int, interface, and the
        // receiving side must read them in that same order.
        ParcelWriter2.writeInterface(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter2.writeInterface(data, iObjectWrapper2);
        Parcel reply = transact(data, 2);
        BitmapDescriptorBinder result = BarcodeOptions.fromBinder(reply.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read.
        reply.recycle();
        return result;
    }

    public final BitmapDescriptorBinder callTransactThree(BarcodeOptions iObjectWrapper, String str, int i, BarcodeOptions iObjectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter2.writeInterface(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter2.writeInterface(data, iObjectWrapper2);
        Parcel reply = transact(data, 3);
        BitmapDescriptorBinder result = BarcodeOptions.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
