/*
 * Routes view clicks from a SetInterestsFragment to one of two event streams on its view model.
 * The integer id fixed at construction picks the stream: ids 1 and 2 emit on secondaryClicks,
 * while 0 and every other value emit on primaryClicks. Each click emits a fresh OneShot wrapping
 * TRUE.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ClickRouter implements View.OnClickListener {
    public final int clickId;
    public final SetInterestsFragment owner;

    public ClickRouter(SetInterestsFragment setInterestsFragment, int i) {
        this.clickId = i;
        this.owner = setInterestsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: a router built with id 2 sends its click to secondaryClicks, while id 7 falls
        // to the default branch and sends to primaryClicks.
        switch (this.clickId) {
            case 0:
                BaseFragment baseFragment = this.owner;
                // If the router was built with a null fragment, this check throws instead of
                // emitting.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.getViewModel().primaryClicks.emit(new OneShot(Boolean.TRUE));
                break;
            case 1:
                BaseFragment baseFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                baseFragment2.getViewModel().secondaryClicks.emit(new OneShot(Boolean.TRUE));
                break;
            case 2:
                BaseFragment baseFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                baseFragment3.getViewModel().secondaryClicks.emit(new OneShot(Boolean.TRUE));
                break;
            default:
                BaseFragment baseFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment4, "this$0");
                baseFragment4.getViewModel().primaryClicks.emit(new OneShot(Boolean.TRUE));
                break;
        }
    }
}
