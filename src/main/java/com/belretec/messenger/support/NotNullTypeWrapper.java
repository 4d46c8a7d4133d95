/*
 * Wraps a u41 delegate as an rF that also implements lB, and reports false from b0 and true from
 * B. N0 and P0_2 apply new attributes to the delegate and wrap the result again, so the wrapper
 * survives attribute changes, and S0 wraps whatever new delegate it is given. Asking O0_2 for the
 * nullable form drops the wrapper and returns the delegate's nullable form, while the non-nullable
 * form is the wrapper itself.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Gi1;
import com.belretec.messenger.support.Vg1;
import com.belretec.messenger.support.WG1;
import com.belretec.messenger.support.cS;
import com.belretec.messenger.support.cg1;
import com.belretec.messenger.support.h10;
import com.belretec.messenger.support.lB;
import com.belretec.messenger.support.rF;
import com.belretec.messenger.support.u41;
import com.belretec.messenger.support.vh0;
import kotlin.jvm.internal.Intrinsics;

public final class NotNullTypeWrapper extends rF implements lB {

    public final u41 delegate;

    public NotNullTypeWrapper(u41 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final Gi1 N0(cg1 newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new NotNullTypeWrapper(this.delegate.P0_2(newAttributes));
    }

    @Override
    public final boolean b0() {
        return false;
    }

    @Override
    public final u41 Q0() {
        return delegate;
    }

    @Override
    public final boolean B() {
        return true;
    }

    @Override
    public final rF S0(u41 delegate) {
        return new NotNullTypeWrapper(delegate);
    }

    @Override
    public final u41 O0_2(boolean nullable) {
        if (nullable) {
            return delegate.O0_2(true);
        }
        return this;
    }

    @Override
    public final u41 P0_2(cg1 newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new NotNullTypeWrapper(this.delegate.P0_2(newAttributes));
    }

    /**
     * Takes replacement.k0() and, when Vg1.f or Vg1.e accepts it, returns its non-nullable form,
     * wrapped again wherever Vg1.f accepted the original. A cS is handled bound by bound, lower b
     * and upper c, then rebuilt through h10.h and WG1.d with WG1.a of the original. Anything the
     * two checks reject is returned unchanged.
     */
    @Override
    public final Gi1 d(vh0 replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        Gi1 unwrap = replacement.k0();
        if (Vg1.f(unwrap) || Vg1.e(unwrap)) {
            Gi1 simpleType;
            if (unwrap instanceof u41) {
                u41 simpleType2 = (u41) unwrap;
                u41 notNullType = simpleType2.O0_2(false);
                simpleType = notNullType;
                if (Vg1.f(simpleType2)) {
                    simpleType = new NotNullTypeWrapper(notNullType);
                }
            } else if (unwrap instanceof cS) {
                cS flexibleBounds = (cS) unwrap;
                u41 lowerBound = flexibleBounds.b;
                u41 lowerNotNull = lowerBound.O0_2(false);
                u41 lower = Vg1.f(lowerBound) ? new NotNullTypeWrapper(lowerNotNull) : lowerNotNull;
                u41 upperBound = flexibleBounds.c;
                u41 upperNotNull = upperBound.O0_2(false);
                simpleType = WG1.d(h10.h(lower, Vg1.f(upperBound) ? new NotNullTypeWrapper(upperNotNull) : upperNotNull), WG1.a(unwrap));
            } else {
                // A type that passes those checks but is neither a u41 nor a cS is rejected with
                // an IllegalStateException.
                throw new IllegalStateException(("Incorrect type: " + unwrap).toString());
            }
            return simpleType;
        }
        return unwrap;
    }
}
