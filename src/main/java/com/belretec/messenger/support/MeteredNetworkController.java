/*
 * Constraint controller for work whose required network type is METERED; it decides from a
 * NetworkState whether that work is blocked.
 */
package com.belretec.messenger.support;

import android.os.Build;

public final class MeteredNetworkController extends ConstraintController {
    public static final String TAG = WorkLogger.createTag("NetworkMeteredCtrlr");

    public MeteredNetworkController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isWorkSpecEligible(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean constrained = true;
        // Below API 26 only connectivity counts, and being connected clears the constraint. From
        // API 26 on, work is unblocked only when the network is both connected and metered; for
        // example, connected but unmetered stays constrained.
        if (sdkInt < 26) {
            WorkLogger.getInstance().logDebug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            constrained = !networkState.isConnected;
        } else if (networkState.isConnected && networkState.isMetered) {
            constrained = false;
        }
        return constrained;
    }
}
