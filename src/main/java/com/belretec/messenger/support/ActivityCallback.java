/*
 * A zero-argument Kotlin function whose behaviour is picked by the int given at construction: with
 * 0 it makes the fragment's activity handle a back press and returns Unit, and with any other
 * value it returns the fragment itself.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActivityCallback extends Lambda implements SupplierFunction {

    public final int type;
    public final ContentSettingsFragment fragment;

    public ActivityCallback(ContentSettingsFragment fragment, int matchCountHint) {
        // super(0) declares the function's arity as zero, matching invoke().
        super(0);
        this.type = matchCountHint;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.fragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                return this.fragment;
        }
    }
}
