/*
 * Passes each completed camera capture result to the session's result callback, which must be a
 * CaptureResultCallback for the cast to succeed, then returns false.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener implements CaptureCallback {
    public final CameraSession session;

    public CaptureResultListener(CameraSession session) {
        this.session = session;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        ((CaptureResultCallback) this.session.resultCallback).onCaptureResult(result);
        return false;
    }
}
