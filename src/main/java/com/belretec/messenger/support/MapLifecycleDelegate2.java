/*
 * Deferred create step for a map fragment's remote delegate. It copies the saved state into a
 * fresh bundle and adds the fragment's MapOptions argument when present. The bundle is sent to the
 * remote delegate, and the result is copied back into the caller's bundle.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;

public final class MapLifecycleDelegate2 implements DelegateLifecycleTask {
    public final MapDelegateHolder holder;
    public final Bundle savedState;

    public MapLifecycleDelegate2(MapDelegateHolder holder, Bundle savedState) {
        this.holder = holder;
        this.savedState = savedState;
    }

    @Override
    public final void onCreate() {
        CounterIterator counterIterator = (CounterIterator) holder.delegate;
        Bundle bundle = this.savedState;
        // getClass on the delegate serves only as a null check before use.
        counterIterator.getClass();
        try {
            // The caller's bundle changes only after the remote call returns, because the
            // transaction works on this separate bundle.
            Bundle bundle2 = new Bundle();
            TypeFactory.copyMapOptions(bundle, bundle2);
            Bundle arguments = ((SupportMapFragment) counterIterator.fragment).g;
            // MapOptions from the fragment arguments is added only when the arguments exist and
            // contain that key.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                TypeFactory.putParcelableInMapState(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            BinderProxy2 mapRemoteProxy = (MapRemoteProxy) counterIterator.remoteDelegate;
            Parcel data = mapRemoteProxy.obtainParcel();
            ParcelUtil.writeParcelable(data, bundle2);
            // Transaction code 3 forwards the create call to the remote map delegate.
            mapRemoteProxy.transact(data, 3);
            TypeFactory.copyMapOptions(bundle2, bundle);
        } catch (RemoteException e) {
            // A RemoteException is rethrown as an unchecked exception, so callers of onCreate need
            // no checked handling.
            throw new IllegalStateExceptionFactory(9, e);
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
