/*
 * Binding client that gives the ServiceBindingClient base the four things it needs: a minimum
 * version, the interface descriptor, the start action, and a way to turn the bound IBinder into a
 * callable interface. The constructor passes every argument unchanged to the base.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends ServiceBindingClient {
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // When the service lives in this process, queryLocalInterface returns its local
        // implementation, which is used directly. Otherwise the calls go through a
        // MeasurementServiceProxy wrapping the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementService) {
            return (MeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        // This must match the descriptor queried in createServiceInterface, or the local lookup
        // never matches.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, ServiceSupervisor supervisor, AvailabilityChecker availabilityChecker, int id, ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener, String str) {
        super(context, looper, supervisor, availabilityChecker, id, connectionCallback, connectionFailureListener, str);
    }
}
