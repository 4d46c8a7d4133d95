/*
 * Click listener bound to a BottomProductPickerFragment; mode 0 and every other mode do the same
 * thing, showing the product fragment for the owner's additionalProduct.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickAction implements View.OnClickListener {
    public final int mode;
    public final BottomProductPickerFragment fragment;

    public ViewClickAction(BottomProductPickerFragment bottomProductPickerFragment, int i) {
        this.mode = i;
        this.fragment = bottomProductPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BottomProductPickerFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // additionalProduct is read at click time, so the current value is shown.
                owner.showProductFragment(owner.additionalProduct);
                return;
            }
            default: {
                BottomProductPickerFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showProductFragment(owner.additionalProduct);
                return;
            }
        }
    }
}
