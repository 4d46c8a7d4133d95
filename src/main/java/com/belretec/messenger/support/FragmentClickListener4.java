/*
 * Provides two click behaviours for a ContentWallSearchFragment, chosen by the action code fixed
 * at construction.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener4 implements View.OnClickListener {
    // 0 navigates back, any other value clears the input field
    public final int action;
    public final ContentWallSearchFragment fragment;

    public FragmentClickListener4(ContentWallSearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Goes through the fragment's navigation activity; when getNavigationActivity
                // returns null, the click does nothing.
                InjectedBaseFragment owner = this.fragment;
                Intrinsics.f(owner, "");
                BaseNavigationActivity activity = owner.getNavigationActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                ContentWallSearchFragment searchFragment = this.fragment;
                Intrinsics.f(searchFragment, "");
                // The binding is read at click time. If it is null, Intrinsics.n is called with
                // "binding", and the throw null after it raises a NullPointerException if that
                // call returns.
                FragmentBinding fragmentBinding = searchFragment.binding;
                if (fragmentBinding != null) {
                    ((EditText) fragmentBinding.input).setText("");
                    return;
                } else {
                    Intrinsics.n("binding");
                    throw null;
                }
        }
    }
}
