/*
 * Lifecycle step that inflates a view through a remote map delegate and places it in a
 * FrameLayout. attachRemote clears the layout, copies the saved map options into a fresh Bundle,
 * and sends the inflater, the container and that Bundle in binder transaction 4. It then unwraps
 * the returned view and adds it to the layout. getType reports 2.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class RemoteViewInflater implements Lifecycle {
    public final MapDelegateHolder fragmentHost;
    public final ViewGroup container;
    public final Bundle savedState;
    public final FrameLayout frameLayout;
    public final LayoutInflater inflater;

    public RemoteViewInflater(MapDelegateHolder mapDelegateHolder, FrameLayout frameLayout2, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.fragmentHost = mapDelegateHolder;
        this.frameLayout = frameLayout2;
        this.inflater = layoutInflater;
        this.container = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final void attachRemote() {
        // Removes earlier children so only the newly inflated remote view remains.
        this.frameLayout.removeAllViews();
        FrameLayout frameLayout2 = this.frameLayout;
        CounterIterator counterIterator = (CounterIterator) this.fragmentHost.delegate;
        LayoutInflater layoutInflater = this.inflater;
        ViewGroup viewGroup = this.container;
        Bundle bundle = this.savedState;
        counterIterator.getClass();
        try {
            Bundle bundle2 = new Bundle();
            // The remote side works on a copy; whatever it writes there is copied back into
            // savedState after the call.
            MapBundleUtils.copyMapOptions(bundle, bundle2);
            // The thread policy is relaxed to permitAll for the binder call and restored on both
            // the success path and the failure path.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                MapRemoteProxy mapRemoteProxy = (MapRemoteProxy) counterIterator.remoteDelegate;
                Parcel parcel = mapRemoteProxy.obtainData();
                ParcelUtil.writeInterface(parcel, new BarcodeOptions(layoutInflater));
                ParcelUtil.writeInterface(parcel, new BarcodeOptions(viewGroup));
                ParcelUtil.writeParcelable(parcel, bundle2);
                Parcel reply = mapRemoteProxy.transact(parcel, 4);
                WrappedObject wrapper = BarcodeOptions.asInterface(reply.readStrongBinder());
                // The reply parcel is recycled once its binder has been read.
                reply.recycle();
                StrictMode.setThreadPolicy(threadPolicy);
                MapBundleUtils.copyMapOptions(bundle2, bundle);
                frameLayout2.addView((View) BarcodeOptions.unwrap(wrapper));
            } catch (Throwable th) {
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
        } catch (RemoteException e) {
            // Binder failures surface as ApiException with code 9.
            throw new ApiException(9, e);
        }
    }

    @Override
    public final int getType() {
        return 2;
    }
}
