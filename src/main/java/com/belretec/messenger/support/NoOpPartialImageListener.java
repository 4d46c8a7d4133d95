/*
 * Partial-image listener that always returns false. ImageDecoder then throws on incomplete or
 * faulty data instead of keeping the partial image.
 */
package com.belretec.messenger.support;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
