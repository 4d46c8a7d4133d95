/*
 * Static helper that closes the given camera device; a null device throws NullPointerException.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraDevice;

public abstract class CameraDevices {

    public static void closeDevice(final CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
