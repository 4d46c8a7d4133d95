/*
 * Static helper that only forwards to the given callback's onCameraAccessPrioritiesChanged, so
 * callers can fire that notification through one place.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraManager;

public abstract class CameraAccessPriorities {
    /**
     * @see android.hardware.camera2.CameraManager.AvailabilityCallback#onCameraAccessPrioritiesChanged
     */
    public static void notifyAccessPrioritiesChanged(CameraManager.AvailabilityCallback callback) {
        callback.onCameraAccessPrioritiesChanged();
    }
}
