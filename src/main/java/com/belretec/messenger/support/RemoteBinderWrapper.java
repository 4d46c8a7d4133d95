/*
 * Wraps a remote interface so that equality, hashing and requests are answered by the remote side
 * through binder transactions with codes 16, 17 and 18. A RemoteException from any call is
 * rethrown as ApiException with code 9.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBinderWrapper {
    public final RemoteInterface2 remote;

    public RemoteBinderWrapper(RemoteInterface2 remote) {
        ValidationUtils.checkNotNull(remote);
        this.remote = remote;
    }

    @Override
    public final boolean equals(Object other) {
        // A non-wrapper compares unequal without any transaction.
        if (!(other instanceof RemoteBinderWrapper)) {
            return false;
        }

        try {
            RemoteProxyBase proxy = (RemoteStub) this.remote;
            Parcel data = proxy.obtainData();
            // The other wrapper's interface is sent, and the remote side decides equality.
            ParcelHelper.writeInterface(data, ((RemoteBinderWrapper) other).remote);
            Parcel reply = proxy.transactWithReply(data, 16);
            // Any non-zero reply int means equal, and the reply parcel is recycled only after it
            // is read.
            boolean equal = reply.readInt() != 0;
            reply.recycle();
            return equal;
        } catch (RemoteException ex) {
            throw new ApiException(9, ex);
        }
    }

    @Override
    public final int hashCode() {
        try {
            RemoteProxyBase proxy = (RemoteStub) this.remote;
            // The hash comes from the remote side, so equal wrappers agree only if the remote side
            // keeps hashes consistent with its equality.
            Parcel reply = proxy.transactWithReply(proxy.obtainData(), 17);
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException ex) {
            throw new ApiException(9, ex);
        }
    }

    public final void sendRequest(MultiAdapter request) {
        RemoteInterface2 remote = this.remote;
        try {
            BitmapDescriptorBinder descriptor = (BitmapDescriptorBinder) request.value;
            RemoteProxyBase proxy = (RemoteStub) remote;
            Parcel data = proxy.obtainData();
            ParcelHelper.writeInterface(data, descriptor);
            // Sent without reading a reply, so nothing is returned to the caller.
            proxy.transact(data, 18);
        } catch (RemoteException ex) {
            throw new ApiException(9, ex);
        }
    }
}
