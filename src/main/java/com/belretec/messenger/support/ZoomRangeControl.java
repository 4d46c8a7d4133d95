/*
 * Zoom-ratio control whose minimum and maximum come from a range read at construction. The range
 * comes either from the camera's CONTROL_ZOOM_RATIO_RANGE characteristic or from a
 * ZoomRatioRangeQuirk in a quirk registry. Applying it to a request always sets the zoom ratio to
 * 1.0, and reset and capture completion do nothing.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class ZoomRangeControl implements ZoomRatioImpl {
    public final Range zoomRange;

    public ZoomRangeControl(CameraCharacteristicsWrapper characteristics) {
        this.zoomRange = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public float getMaxZoom() {
        // A null range, as from a registry without the quirk, makes both getters throw
        // NullPointerException.
        return ((Float) this.zoomRange.getUpper()).floatValue();
    }

    @Override
    public float getMinZoom() {
        return ((Float) this.zoomRange.getLower()).floatValue();
    }

    @Override
    public void reset() {
    }

    @Override
    public void applyToRequest(Camera2Config camera2Config) {
        camera2Config.setRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f));
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    public ZoomRangeControl(QuirkRegistry configProvider) {
        Object obj;
        ZoomRatioRangeQuirk quirk = (ZoomRatioRangeQuirk) configProvider.get(ZoomRatioRangeQuirk.class);
        // A missing quirk leaves zoomRange null instead of failing here.
        if (quirk == null) {
            obj = null;
        } else {
            obj = quirk.range;
        }
        this.zoomRange = (Range) obj;
    }
}
