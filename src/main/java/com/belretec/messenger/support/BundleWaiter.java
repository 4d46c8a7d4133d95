/*
 * Binder stub that receives one Bundle from a remote caller and lets another thread block until it
 * arrives. onTransact decodes transaction code 1 and hands the bundle to onResult, which stores
 * it, sets received and wakes a waiter on the same monitor that awaitResult uses. getParcelValue
 * then extracts the value under key "r", checked against an expected class.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleWaiter extends BinderStub implements ResultCallback4 {

    public final AtomicReference result = new AtomicReference();   // also used as the monitor
    public boolean received;                                      // flag guarded by the same lock

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        // Any other transaction code is reported as unhandled by returning false.
        if (code != 1) return false;

        Bundle bundle = (Bundle) ParcelHelper.readParcelable(in, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvail(in);
        onResult(bundle);
        out.writeNoException();
        return true;
    }

    public final Bundle awaitResult(long timeoutMs) {
        synchronized (result) {
            // If the result has already arrived, there is no wait. A timeout of 0 waits with no
            // limit, as Object.wait does.
            if (!received) {
                try {
                    result.wait(timeoutMs);
                } catch (InterruptedException e) {
                    // An interrupt while waiting gives null, the same as a timeout.
                    return null;
                }
            }
            return (Bundle) result.get();                          // may be null on timeout
        }
    }

    public static Object getParcelValue(Bundle bundle, Class clazz) {
        // A missing "r" key also gives null, because casting null always succeeds, so val is
        // non-null in the catch below.
        if (bundle == null) return null;
        Object val = bundle.get("r");
        try {
            return clazz.cast(val);
        } catch (ClassCastException cce) {
            Log.w("AM", "Unexpected object type. Expected, Received: "
                    + clazz.getCanonicalName() + ", "
                    + val.getClass().getCanonicalName(), cce);
            throw cce;
        }
    }

    public BundleWaiter() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final void onResult(Bundle result) {
        synchronized (this.result) {
            try {
                this.result.set(result);
                // received is set before the notify, so a caller that reaches awaitResult later
                // returns at once.
                this.received = true;
            } finally {
                this.result.notify();
            }
        }
    }
}
