/*
 * Click handler that moves a shared quantity counter down by one (variant 0) or up by one (any
 * other variant) and hands the new value to the fragment's updateQuantity.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class IncrementClickListener implements View.OnClickListener {
    public final int variant;
    public final IntRef counter;
    public final BottomProductPickerFragment fragment;

    public IncrementClickListener(IntRef intRef, BottomProductPickerFragment fragment, int n) {
        this.variant = n;
        this.counter = intRef;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                IntRef counter = this.counter;
                BottomProductPickerFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "");
                // The counter is changed before the value is passed, so 3 becomes 2 and 2 is
                // passed; from 0 the counter becomes -1, because nothing here limits it.
                fragment.updateQuantity(--counter.value);
                return;
            }
            default: {
                IntRef counter = this.counter;
                BottomProductPickerFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "");
                fragment.updateQuantity(++counter.value);
                return;
            }
        }
    }
}
