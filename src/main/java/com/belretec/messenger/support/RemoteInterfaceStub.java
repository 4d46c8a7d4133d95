package com.belretec.messenger.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base in which kind selects transaction handling. Kinds 1 and 2 check the interface token
 * and then call dispatchTransaction. Other kinds use Binder's default.
 */
public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public final int kind;

    /**
     * Both branches attach this object as the local interface for descriptor str, so queries in
     * the same process get it back directly.
     */
    public RemoteInterfaceStub(String str, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    /**
     * Handles no codes by default. Subclasses override it to process transactions.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        int kind = this.kind;
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (this.kind) {
            case 1:
                // Codes above the user range go to the default binder handling first
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match this descriptor.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Codes above the user range that the default handling rejects also end up here.
                return dispatchTransaction(i, parcel, parcel2);
            case 2:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(i, parcel, parcel2);
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
