/*
 * Click listener whose behaviour is fixed by the action code passed in with its fragment: code 0
 * makes the hosting activity start the area picker with false, and every other code runs the
 * activity's back handling.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener2 implements View.OnClickListener {
    public final int action;

    public final BaseFragment2 arg;

    public ClickListener2(BaseFragment2 action, int i) {
        this.action = i;
        arg = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // requireActivity throws if the fragment is not attached, and the cast that
                // follows fails unless the host is a BaseNavigationActivity.
                Fragment fragment = arg;
                Intrinsics.checkNotNullParameter(fragment, "");
                ((BaseNavigationActivity) fragment.requireActivity()).startPickAreaScreen(false);
                return;
            default:
                Fragment baseFragment = arg;
                Intrinsics.checkNotNullParameter(baseFragment, "");
                baseFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
