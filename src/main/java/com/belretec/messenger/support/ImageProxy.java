/*
 * Read-only view of a camera image's size, format, crop, planes and metadata; being AutoCloseable,
 * it is released through close.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    Rect getCropRect();

    Image getImage();

    ImageDescriptor getMetadata();

    ImagePlane[] getPlanes();
}
