/*
 * Static helper that hands a surface-prepared notification to the given camera capture session
 * state callback, passing the session and surface through unchanged.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public abstract class CameraCaptureSessionHelper {
    public static void onSurfacePrepared(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession, Surface surface) {
        stateCallback.onSurfacePrepared(cameraCaptureSession, surface);
    }
}
