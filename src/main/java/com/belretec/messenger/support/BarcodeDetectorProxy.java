/*
 * Client-side Binder proxy that asks a remote creator to build a native barcode detector and
 * returns a proxy for the detector binder that comes back.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeDetectorProxy extends BinderProxy2 implements NativeBarcodeDetectorCreator {
    public BarcodeDetectorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    public final RemoteArrayProxy newBarcodeDetector(BarcodeOptions barcodeOptions, BarcodeParcelable barcodeParcelable) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper2.writeStrongInterface(data, barcodeOptions);
        // In the parcel, the 1 marks the following parcelable as present, before its own fields
        // are written.
        data.writeInt(1);
        barcodeParcelable.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 1);
        IBinder strongBinder = reply.readStrongBinder();
        RemoteArrayProxy remoteArrayProxy = null;
        // A null binder in the reply yields null; a binder whose interface lives in this process
        // is used directly, and any other binder is wrapped in a new RemoteArrayProxy.
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof RemoteArrayProxy) {
                remoteArrayProxy = (RemoteArrayProxy) localInterface;
            } else {
                remoteArrayProxy = new RemoteArrayProxy(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 2);
            }
        }
        reply.recycle();
        return remoteArrayProxy;
    }
}
