/*
 * Single click listener shared by several controls of a StateFragment. The action code fixed at
 * construction picks the behaviour: 0 closes the sheet, 1 closes it and posts a refresh request,
 * and any other code opens a ResetNameFinderDialog.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final StateFragment owner;

    public ClickDispatcher(StateFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so one instance always takes the same branch.
        switch (action) {
            case 0: {
                DialogFragmentBase dialogFragmentBase = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragmentBase, "this$0");
                dialogFragmentBase.closeSheet(false, false);
                return;
            }
            case 1: {
                StateFragment stateFragment = this.owner;
                Intrinsics.checkNotNullParameter(stateFragment, "this$0");
                // After closing, a OneShot wrapping TRUE is posted to refreshing on the fragment's
                // current view state, read from stateFlow at click time.
                stateFragment.closeSheet(false, false);
                ((ViewStateHolder) stateFragment.stateFlow.getValue()).refreshing.post(new OneShot(Boolean.TRUE));
                return;
            }
            default: {
                BaseFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is shown through the parent fragment manager, tagged with its simple
                // class name.
                new ResetNameFinderDialog().show(fragment.getParentFragmentManager(), Reflection.factory.getOrCreateKotlinClass(ResetNameFinderDialog.class).getSimpleName());
                return;
            }
        }
    }
}
