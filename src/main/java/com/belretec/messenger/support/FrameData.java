/*
 * Holds one image frame, either as a Bitmap or as a wrapped android.media.Image, together with its
 * width, height, rotation and a format code.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.media.Image;

public final class FrameData {
    public volatile Bitmap bitmap;
    public final int format;
    public volatile ImageWrapper image;
    public final int rotation;
    public final int width;
    public final int height;

    public FrameData(Bitmap bitmap) {
        // Bitmap frames take their size from the bitmap and record rotation 0 and format -1.
        ValidationUtils.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = 0;
        this.format = -1;
    }

    /**
     * Returns null for bitmap frames, because only the Image constructor sets image.
     */
    public final Image.Plane[] getPlanes2() {
        if (this.image == null) {
            return null;
        }
        return ((Image) this.image.value).getPlanes();
    }

    /**
     * Size and rotation come from the caller, not from the image itself; format is recorded as 35.
     */
    public FrameData(Image image, int width, int height, int rotation) {
        this.image = new ImageWrapper(image);
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = 35;
    }
}
