/*
 * One click listener class serving two actions of an AddSpecificationsFragment, picked by the type
 * passed in. Type 0 submits a navigation event carrying 2 and then a progress event carrying true
 * through the fragment's view model. Any other type submits a retry event carrying true.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener3 implements android.view.View.OnClickListener {
    public final int type;
    public final AddSpecificationsFragment fragment;

    public ClickListener3(AddSpecificationsFragment addSpecificationsFragment, int i) {
        this.type = i;
        this.fragment = addSpecificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InjectedBaseFragment baseFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                baseFragment3.getViewModel();
                // Navigation is submitted before progress is turned on, so a change here changes
                // the order observers receive them.
                baseFragment3.getViewModel().navigationEvents.submit(new Event(2));
                baseFragment3.getViewModel().progressEvents.submit(new Event(Boolean.TRUE));
                return;
            default:
                InjectedBaseFragment baseFragment32 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment32, "this$0");
                baseFragment32.getViewModel().retryEvents.submit(new Event(Boolean.TRUE));
                return;
        }
    }
}
