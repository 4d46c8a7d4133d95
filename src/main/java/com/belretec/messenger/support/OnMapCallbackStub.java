/*
 * Receives binder calls for two maps-library callbacks and forwards them to app code. The
 * constructor picks the role: kind 0 wraps a map-ready callback and kind 1 wraps a map-click
 * handler, and dispatchTransaction reads the incoming Parcel to match. Only transaction code 1 is
 * handled; any other code returns false and writes nothing to the reply.
 */
package com.belretec.messenger.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class OnMapCallbackStub extends RemoteInterfaceStub {
    public final int kind;
    public final Object listener;

    public OnMapCallbackStub(MapClickHandler mapClickHandler) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 2);
        this.kind = 1;
        // The handler is cast to MapClickFragment when stored, so any other MapClickHandler
        // implementation makes this constructor throw ClassCastException.
        this.listener = (MapClickFragment) mapClickHandler;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        IInterface iInterface;
        Object obj = this.listener;
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (i == 1) {
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    // A null binder produces a null delegate, which is still wrapped and passed
                    // on.
                    if (readStrongBinder == null) {
                        iInterface = null;
                    } else {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        // A binder in the same process returns its local object, which is used
                        // directly; otherwise a proxy is built around the remote binder.
                        if (queryLocalInterface instanceof BinderMessenger) {
                            iInterface = (BinderMessenger) queryLocalInterface;
                        } else {
                            iInterface = new BinderMessenger(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 1);
                        }
                    }
                    ((MapReadyCallback) obj).onResult(new MultiRoleHandler((BinderMessenger) iInterface));
                    // writeNoException marks the reply as successful, and returning true tells the
                    // binder layer the code was handled.
                    parcel2.writeNoException();
                    z = true;
                }
                return z;
            default:
                if (i == 1) {
                    Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                    int loaded = ParcelUtil.LOADED;
                    // A leading int flags whether a value is present; zero means no LatLng was
                    // written, and null reaches the click handler.
                    LatLng latLng = (LatLng) (parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
                    MapClickHandler mapClickHandler = (MapClickHandler) obj;
                    mapClickHandler.onMapClick(latLng);
                    parcel2.writeNoException();
                    z = true;
                }
                return z;
        }
    }

    public OnMapCallbackStub(MapReadyCallback mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
        this.kind = 0;
        this.listener = mapReadyCallback;
    }
}
