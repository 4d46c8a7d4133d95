/*
 * Camera2 capture callback whose onCaptureCompleted ignores every completed capture; all other
 * callbacks keep the inherited CaptureCallback behavior.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {
    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
    }
}
