/*
 * Applies a boolean flag to one of three targets picked by kind. Kind 0 sets a camera control's
 * active state, 1 sets a camera's availability, and any other value sets the loading state of a
 * checkout dialog. The target is cast to the type its kind needs, so a mismatched pair throws
 * ClassCastException.
 */
package com.belretec.messenger.support;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControlState state = (CameraControlState) this.target;
                boolean active = this.flag;
                // Only a change does anything, so repeating the same flag cannot submit a second
                // task or fail a request twice.
                if (state.active != active) {
                    state.active = active;
                    if (active) {
                        // A request deferred while inactive is sent now on the controller's
                        // executor, and its pending mark is cleared.
                        if (state.pendingRequest) {
                            CameraController controller = (CameraController) state.controller;
                            ControllerTask task = new ControllerTask(controller, 0);
                            controller.executor.execute(task);
                            state.pendingRequest = false;
                        }
                    } else {
                        // Going inactive fails any outstanding completer and drops it, so it is
                        // failed only once.
                        FutureCompleter completer = (FutureCompleter) state.completer;
                        if (completer != null) {
                            StatusException statusException = new StatusException("The camera control has became inactive.");
                            completer.setException(statusException);
                            state.completer = null;
                        }
                    }
                }
                return;
            case 1:
                CameraImpl camera = (CameraImpl) this.target;
                boolean available = this.flag;
                camera.cameraAvailable = available;
                // A camera waiting in PENDING_OPEN is opened as soon as it becomes available; in
                // other states only the flag is recorded.
                if (available && camera.state == CameraState.PENDING_OPEN) {
                    camera.tryOpen(false);
                    return;
                }
                return;
            default:
                Dialog dialog = (CheckoutDialog) this.target;
                Toolbar checkoutSdkHeader = (Toolbar) dialog.findViewById(R.id.checkoutSdkHeader);
                boolean loading = this.flag;
                // While loading, the header is GONE (8) and the progress bar VISIBLE (0).
                // Otherwise the header is VISIBLE and the bar INVISIBLE (4), which keeps its
                // space.
                checkoutSdkHeader.setVisibility(loading ? 8 : 0);
                ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(loading ? 0 : 4);
                return;
        }
    }
}
