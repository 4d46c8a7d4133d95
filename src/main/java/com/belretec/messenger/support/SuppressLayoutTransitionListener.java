/*
 * Transition listener that turns off layout suppression on the scene root when the transition is
 * cancelled, paused or ended, and turns it on again on resume. After a cancel, the end callback
 * skips the repeated unsuppress but still calls w on the transition with this listener.
 */
package com.belretec.messenger.support;

import android.view.ViewGroup;

public final class SuppressLayoutTransitionListener extends Qe1 {
    public boolean cancelled;
    public final ViewGroup sceneRoot;

    public SuppressLayoutTransitionListener(ViewGroup viewGroup) {
        this.sceneRoot = viewGroup;
        this.cancelled = false;
    }

    @Override
    public final void onTransitionCancel(Oe1 oe1) {
        MapUtils.setLayoutSuppressed(this.sceneRoot, false);
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Oe1 oe1) {
        // Cancel has already released the suppression, so this call would only repeat it.
        if (!this.cancelled) {
            MapUtils.setLayoutSuppressed(this.sceneRoot, false);
        }
        oe1.w(this);
    }

    @Override
    public final void onTransitionPause(Oe1 oe1) {
        MapUtils.setLayoutSuppressed(this.sceneRoot, false);
    }

    @Override
    public final void onTransitionResume(Oe1 oe1) {
        MapUtils.setLayoutSuppressed(this.sceneRoot, true);
    }
}
