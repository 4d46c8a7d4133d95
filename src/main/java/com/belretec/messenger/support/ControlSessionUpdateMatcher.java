/*
 * Recognises the first capture result that belongs to a given camera control session update, or to
 * a later one, and completes a listener when it sees it.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class ControlSessionUpdateMatcher implements CaptureCallback {
    public final long sessionUpdateId;
    public final ListenerHolder completer;

    public ControlSessionUpdateMatcher(long j, ListenerHolder listenerHolder) {
        this.sessionUpdateId = j;
        this.completer = listenerHolder;
    }

    /**
     * Matches when the request tag is a Properties whose CameraControlSessionUpdateId is at least
     * sessionUpdateId. With id 5, a tag holding 7 matches, while 4 or a missing value does not. On
     * a match the completer is completed with null before true is returned.
     */
    @Override
    public final boolean matches(TotalCaptureResult result) {
        long sessionUpdateId = this.sessionUpdateId;
        CaptureRequest captureRequest = result.getRequest();
        boolean matched = false;
        // the request tag carries the id of the session update it belongs to
        if (captureRequest != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof Properties) {
                Long l = (Long) ((Properties) tag).values.get("CameraControlSessionUpdateId");
                if (l != null && l >= sessionUpdateId) {
                    matched = true;
                }
            }
        }

        boolean z;
        if (matched) {
            completer.complete(null);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
