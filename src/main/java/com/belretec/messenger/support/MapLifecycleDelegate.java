/*
 * Lifecycle step that forwards map creation to a remote map delegate. onCreate reads
 * GoogleMapOptions from mapOptions and sends the wrapped activity, those options and a copy of the
 * saved state in one transaction. It then copies the possibly updated state back into savedState.
 * getViewId always reports 0.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapLifecycleDelegate implements Lifecycle {
    public final MapDelegateHolder host;
    public final Activity activity;
    public final Bundle mapOptions;
    public final Bundle savedState;

    public MapLifecycleDelegate(MapDelegateHolder host, Activity activity, Bundle mapOptions, Bundle savedState) {
        this.host = host;
        this.activity = activity;
        this.mapOptions = mapOptions;
        this.savedState = savedState;
    }

    @Override
    public final void onCreate() {
        CounterIterator delegate = (CounterIterator) host.delegate;
        Activity activity = this.activity;
        Bundle savedState = this.savedState;
        delegate.getClass();
        // getParcelable yields null when the bundle has no MapOptions entry.
        GoogleMapOptions options = (GoogleMapOptions) mapOptions.getParcelable("MapOptions");
        try {
            // Pass a copy of the saved state to the remote delegate and copy the result back.
            Bundle bundle = new Bundle();
            MapViewBundles.copy(savedState, bundle);
            RemoteProxy proxy = (MapFragmentProxy) delegate.remoteDelegate;
            ObjectWrapper wrappedActivity = new ObjectWrapper(activity);
            Parcel parcel = proxy.obtainData();
            // The remote side receives the arguments in this order, so the order must not change
            // on one side only.
            ParcelHelper.writeStrongInterface(parcel, wrappedActivity);
            ParcelHelper.writeParcelable(parcel, options);
            ParcelHelper.writeParcelable(parcel, bundle);
            proxy.transactAndReadException(parcel, 2);
            MapViewBundles.copy(bundle, savedState);
            return;
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown as an unchecked exception that keeps
            // the cause.
            throw new WrappedRuntimeException(9, e);
        }
    }

    @Override
    public final int getViewId() {
        return 0;
    }
}
