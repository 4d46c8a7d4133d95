/*
 * Holds per-session focus and metering state. When a trigger is pending, it sends one capture
 * request that carries autofocus and auto-exposure precapture trigger values. The three region
 * arrays start as the shared empty array.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Collections;

public final class MeteringController {
    public static final MeteringRectangle[] NO_RECTANGLES = new MeteringRectangle[0];
    /**
     * Volatile, so a value set on another thread is seen by triggerAfAndAe.
     */
    public volatile boolean triggerPending = false;
    public int afMode = 1;
    public MeteringRectangle[] afRegions;
    public MeteringRectangle[] aeRegions;
    public MeteringRectangle[] awbRegions;
    public final CameraSession session;

    public MeteringController(CameraSession cameraSession, CameraConfig cameraConfig) {
        MeteringRectangle[] noRectangles = NO_RECTANGLES;
        this.afRegions = noRectangles;
        this.aeRegions = noRectangles;
        this.awbRegions = noRectangles;
        this.session = cameraSession;
    }

    public final void triggerAfAndAe(boolean triggerAf, boolean triggerAe) {
        // When no trigger is pending, nothing is built or sent.
        if (!this.triggerPending) {
            return;
        }
        ConfigBuilder builder = new ConfigBuilder();
        builder.strict = true;
        // The builder takes the current afMode value.
        builder.limit = this.afMode;
        ConfigOptions2 options = ConfigOptions2.create();
        if (triggerAf) {
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AF_TRIGGER;
            // The value 2 equals CaptureRequest.CONTROL_AF_TRIGGER_CANCEL in the camera2
            // constants.
            Integer value = 2;
            options.insertOption(CaptureConfigEntry.optionFor(key), value);
        }
        if (triggerAe) {
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            // The value 2 equals CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL in the
            // camera2 constants.
            Integer value = 2;
            options.insertOption(CaptureConfigEntry.optionFor(key), value);
        }
        builder.merge(new CaptureConfigEntry(17, SettingsUtil.toConfig(options)));
        // The request is submitted to the session as a one-element list.
        this.session.submitRequests(Collections.singletonList(builder.build()));
    }
}
