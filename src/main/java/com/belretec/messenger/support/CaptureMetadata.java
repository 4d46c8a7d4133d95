/*
 * Describes the metadata of one camera capture through getters for the capture result, tag map,
 * timestamp and the focus, flash, sensor and white-balance states. The one default method turns
 * the flash state into EXIF tags on an ExifBuilder.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;

public interface CaptureMetadata {
    /**
     * UNKNOWN adds nothing. Otherwise Flash is written as 0 for READY, 1 for FIRED or 32 for NONE,
     * and only FIRED also writes LightSource as 4. Example: FIRED gives i2 = 1, bit 0 is set, so i
     * stays 4 and both tags are added.
     */
    default void writeFlashExif(ExifBuilder exifBuilder) {
        FlashState flashState = getFlashState();
        if (flashState == FlashState.UNKNOWN) {
            return;
        }
        int i = 4;
        int i2 = 0;
        switch (flashState) {
            case READY:
                break;
            case FIRED:
                i2 = 1;
                break;
            case NONE:
                i2 = 32;
                break;
            // Any other state is logged and no tag is written at all.
            default:
                WindowController.warn("ExifData", "Unknown flash state: " + flashState);
                return;
        }
        boolean z = true;
        // a fired flash also sets the light source tag
        if ((i2 & 1) != 1) {
            i = 0;
        }
        // Both tags go into the builder's own tag list, with LightSource added ahead of Flash.
        ArrayList arrayList = exifBuilder.tags;
        if (i == 0) {
            z = false;
        }
        if (z) {
            exifBuilder.addTag("LightSource", String.valueOf(i), arrayList);
        }
        exifBuilder.addTag("Flash", String.valueOf(i2), arrayList);
    }

    Properties getTagMap();

    CaptureResult getCaptureResult();

    AutoFocusState getFocusState();

    FlashState getFlashState();

    SensorState getSensorState();

    long getTimestamp();

    AwbState getAwbState();
}
