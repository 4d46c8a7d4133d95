/*
 * A no-argument function whose invoke() runs one of three actions on a VideoFragment, chosen by
 * the mode fixed at construction. Every path that completes returns Wh1.a.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.os.Looper;

public final class DialogActionFunction extends Oh0 implements hW {
    public final int mode;
    public final VideoFragment host;

    public DialogActionFunction(VideoFragment videoFragment, int mode) {
        super(0);
        this.mode = mode;
        this.host = videoFragment;
    }

    @Override
    public final Object invoke() {
        VideoFragment videoFragment = this.host;
        // Mode 0 only refreshes the controls. Mode 1 shows a PhotoStepsVideoEditorMenuFragment
        // tagged with its simple class name. Any other mode refreshes the controls, runs
        // ScopeProvider.INSTANCE on the UI thread, then calls playPreview(false).
        switch (this.mode) {
            case 0:
                videoFragment.updateControls();
                return Wh1.a;
            case 1:
                new PhotoStepsVideoEditorMenuFragment().E0(videoFragment.C(), PhotoStepsVideoEditorMenuFragment.class.getSimpleName());
                return Wh1.a;
            default:
                videoFragment.updateControls();
                ScopeProvider action = ScopeProvider.INSTANCE;
                // On the main thread the action runs at once. Otherwise it is posted through
                // BusyDialogFragment.activity and may run after playPreview(false) below.
                if (Looper.getMainLooper().isCurrentThread()) {
                    action.invoke();
                } else {
                    Activity application = BusyDialogFragment.activity;
                    if (application != null) {
                        application.runOnUiThread(new InvokeRunnable(action, 0));
                    } else {
                        // With no stored activity, invoke ends by exception after
                        // b90.n("activity"), and playPreview is never reached.
                        b90.n("activity");
                        throw null;
                    }
                }
                videoFragment.playPreview(false);
                return Wh1.a;
        }
    }
}
