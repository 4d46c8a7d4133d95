/*
 * Base for a binder object that serves as its own local interface: the constructor attaches this
 * instance under the given descriptor, and asBinder returns it. onTransact routes incoming calls
 * to dispatchTransaction, which subclasses override and which returns false by default. Kind 1 and
 * kind 2 stubs dispatch; any other kind leaves every transaction to the default Binder handling.
 */
package com.belretec.messenger.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public final int kind;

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

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        int kind = this.kind;
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            case 1:
                // Codes above the user range go to the default binder handling first
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Codes in the call range must carry this descriptor's interface token;
                    // enforceInterface throws when it does not match, so dispatchTransaction never
                    // sees a foreign call.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
