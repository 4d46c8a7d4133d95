/*
 * Attach-state listener that, when the watched view is attached to a window, calls k() on
 * stateManager. It then force-completes pending work on the ContainerController for that view's
 * parent container, fetched or created through the host manager's controller factory. Detaching
 * does nothing.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final androidx.fragment.app.b stateManager;
    public final AttachListenerHost host;

    public FragmentAttachListener(AttachListenerHost attachListenerHost, androidx.fragment.app.b fragmentStateManager) {
        this.host = attachListenerHost;
        this.stateManager = fragmentStateManager;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        androidx.fragment.app.b fragmentStateManager = this.stateManager;
        fragmentStateManager.k();
        // Finish all pending operations on the container that holds the fragment's view
        ContainerController.getOrCreate((ViewGroup) fragmentStateManager.c.t0.getParent(), this.host.manager.getControllerFactory()).forceComplete();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
