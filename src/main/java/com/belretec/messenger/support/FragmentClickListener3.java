/*
 * One listener class serves several buttons of a NameListFragment, with actionId choosing the
 * behaviour. Id 0 emits a OneShot event, ids 1 and 2 open AddNameScreen through the hosting
 * activity, ids 3 to 5 apply empty text, ids 6 and 7 select modes 1 and 0, and any other id
 * selects mode 2.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class FragmentClickListener3 implements View.OnClickListener {
    public final int actionId;
    public final NameListFragment fragment;

    public FragmentClickListener3(NameListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The actionId is fixed per instance, so each button gets its own listener built with its
        // id; e.g. id 9 reaches the default branch and selects mode 2.
        switch (this.actionId) {
            case 0: {
                InjectedBaseFragment baseFragment3 = this.fragment;
                b90.f(baseFragment3, "");
                // Sends OneShot(4) through the view model's events stream instead of acting on the
                // fragment directly.
                baseFragment3.getViewModel().events.emit(new OneShot(4));
                return;
            }
            case 1: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                // The hosting activity must be a BaseNavigationActivity, or this cast throws
                // ClassCastException.
                BaseNavigationActivity activity = (BaseNavigationActivity) fragment.q0();
                AddNameScreen screen = AddNameScreen.INSTANCE;
                vU launcher = fragment.addNewNameActivityResult;
                // The launcher field must be set before a click arrives; when it is null b90.n is
                // called and the branch ends in throw null, so no screen opens.
                if (launcher == null) {
                    b90.n("addNewNameActivityResult");
                    throw null;
                }
                // Opens the screen together with the fragment's launcher field.
                activity.startModularScreen(screen, launcher);
                return;
            }
            case 2: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                BaseNavigationActivity activity = (BaseNavigationActivity) fragment.q0();
                AddNameScreen screen = AddNameScreen.INSTANCE;
                vU launcher = fragment.addNewNameActivityResult;
                if (launcher == null) {
                    b90.n("addNewNameActivityResult");
                    throw null;
                }
                activity.startModularScreen(screen, launcher);
                return;
            }
            case 3: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                // Ids 3, 4 and 5 behave the same, each passing an empty string to applyText.
                fragment.applyText("");
                return;
            }
            case 4: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                fragment.applyText("");
                return;
            }
            case 5: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                fragment.applyText("");
                return;
            }
            case 6: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                fragment.selectMode(1);
                return;
            }
            case 7: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                fragment.selectMode(0);
                return;
            }
            default: {
                NameListFragment fragment = this.fragment;
                b90.f(fragment, "");
                fragment.selectMode(2);
                return;
            }
        }
    }
}
