package com.belretec.messenger.support;

import android.media.ImageWriter;
import android.view.Surface;

public abstract class ImageWriterFactory {
    /**
     * maxImages is the maximum image count and format the image format. This overload needs API 29.
     */
    public static ImageWriter newImageWriter(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
