/*
 * Finds views for a dialog fragment by checking two sources in order: the ViewHost when it reports
 * attached, otherwise the fragment's Dialog, and null when there is no dialog. isAttached is true
 * when either the host is attached or the fragment's attached flag is set. This means it can
 * report true while findViewById still returns null, when only the flag is set and dialog is null.
 */
package com.belretec.messenger.support;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewFinder extends ComponentEnabler {

    public final DialogFragmentBase dialogFragment;

    public final ViewHost viewHost;

    public FragmentViewFinder(DialogFragmentBase dialogFragment, ViewHost viewHost) {
        this.dialogFragment = dialogFragment;
        this.viewHost = viewHost;
    }

    @Override
    public final View findViewById(int id) {
        ViewHost viewHost = this.viewHost;
        if (viewHost.isAttached()) {
            return viewHost.findViewById(id);
        }
        Dialog dialog = this.dialogFragment.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override
    public final boolean isAttached() {
        boolean hasView;
        if (!this.viewHost.isAttached() && !this.dialogFragment.attached) {
            hasView = false;
        } else {
            hasView = true;
        }
        return hasView;
    }
}
