/*
 * Runnable that, when run, reports one camera id to its owner's callback as available or
 * unavailable, the choice fixed by action at construction.
 */
package com.belretec.messenger.support;

public final class CameraCallbackTask implements Runnable {
    public final int action;
    /**
     * The callback is read through owner at run time, so whatever owner.callback holds then is
     * what gets the report.
     */
    public final ViewHolderTask owner;
    public final String cameraId;

    public CameraCallbackTask(ViewHolderTask owner, String cameraId, int action) {
        this.action = action;
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        // 0 reports the camera as available, anything else as unavailable.
        switch (action) {
            case 0:
                this.owner.callback.onCameraAvailable(this.cameraId);
                return;
            default:
                this.owner.callback.onCameraUnavailable(this.cameraId);
                return;
        }
    }
}
