/*
 * Decides, for one of several constraint kinds chosen by type, whether a work item needs the
 * constraint and whether the current tracked value fails it. a reads a flag or enum from
 * workSpec.j, and b tests the value handed in by the tracker.
 */
package com.belretec.messenger.support;

import android.os.Build;

import com.belretec.messenger.support.Cx0;
import com.belretec.messenger.support.Io1;
import com.belretec.messenger.support.aw;
import com.belretec.messenger.support.rw;
import com.belretec.messenger.support.zx0;

public final class NetworkConstraint extends aw {

    // Selects which constraint this instance checks.
    public final int type;

    public NetworkConstraint(rw tracker, int type) {
        super(tracker);
        this.type = type;
    }


    @Override
    public final boolean a(Io1 workSpec) {
        switch (type) {
            case 0:
                // Types 0, 1 and default each return one flag as it stands.
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                return workSpec.j.a == Cx0.CONNECTED;
            case 3:
                // TEMPORARILY_UNMETERED also counts, but only on API 30 and later.
                return workSpec.j.a == Cx0.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30
                            &&
                            workSpec.j.a == Cx0.TEMPORARILY_UNMETERED);
            default: return workSpec.j.e;
        }
    }


    @Override
    public final boolean b(Object obj) {
        switch (type) {
            case 0:
                // Unconstrained when the tracked boolean is true, so this returns its negation.
                return ! (Boolean)obj;
            case 1:
                return ! (Boolean)obj;
            case 2:
                zx0 networkState0 = (zx0)obj;
                // Below API 26 only field a is checked; from API 26 the check fails if either a or
                // b is false.
                return Build.VERSION.SDK_INT < 26 ?
                                ! networkState0.a
                        : (!networkState0.a) || (!networkState0.b);
            case 3:
                zx0 networkState = (zx0)obj;
                // If a is false this returns true; otherwise the result is c.
                if ( networkState.a ) {
                    return networkState.c;
                }
                else { return true; }
            default: return ! (Boolean)obj;
        }
    }

}
