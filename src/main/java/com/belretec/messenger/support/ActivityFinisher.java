/*
 * Kotlin no-argument callback bound to a profile preview fragment, where the action code picks the
 * behaviour: 0 ends the hosting activity and any other code only returns the fragment.
 */
package com.belretec.messenger.support;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinisher extends Lambda implements Function0 {
    /**
     * Branch selector for invoke; only code 0 has a side effect.
     */
    public final int action;
    public final BBProfilePreviewFragment fragment;

    public ActivityFinisher(BBProfilePreviewFragment bBProfilePreviewFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = bBProfilePreviewFragment;
    }

    @Override
    public final Object invoke() {
        BBProfilePreviewFragment bBProfilePreviewFragment = this.fragment;
        switch (this.action) {
            case 0:
                // RESULT_CANCELED is set only if nothing was updated, and it must be set before
                // finish to reach the caller.
                if (!bBProfilePreviewFragment.getUpdated()) {
                    ((BaseNavigationActivity) bBProfilePreviewFragment.requireActivity()).setResult(Activity.RESULT_CANCELED);
                }
                ((BaseNavigationActivity) bBProfilePreviewFragment.requireActivity()).finish();
                // This branch returns Kotlin's Unit because it produces no value, while the other
                // branch returns the fragment itself.
                return Unit.INSTANCE;
            default:
                return bBProfilePreviewFragment;
        }
    }
}
