package com.belretec.messenger.support;

import android.media.ImageWriter;
import android.view.Surface;

public abstract class ImageWriterFactory {
    /**
     * i is the maximum image count and i2 the image format. This overload needs API 29.
     */
    public static ImageWriter newImageWriter(Surface surface, int i, int i2) {
        return ImageWriter.newInstance(surface, i, i2);
    }
}
