/*
 * Adapts a camera2 Image to the ImageProxy interface. The constructor wraps each image plane once
 * and builds metadata from the image timestamp. Every accessor except getPlanes and getMetadata
 * reads straight from the wrapped image, so values such as the crop rect reflect the image at call
 * time. Closing the proxy closes the underlying image, so whoever closes the proxy ends the
 * image's use.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

public final class CameraImageProxy implements ImageProxy {
    public final Image image;
    public final ImageMetadata metadata;
    public final ImagePlane[] planes;

    public CameraImageProxy(Image image2) {
        this.image = image2;
        Image.Plane[] planes2 = image2.getPlanes();
        int i = 0;
        // A null plane array from the image yields an empty wrapper array instead of null, so
        // getPlanes never returns null.
        if (planes2 != null) {
            this.planes = new ImagePlane[planes2.length];
            while (true) {
                ImagePlane[] planeArr = this.planes;
                if (i >= planeArr.length) {
                    break;
                }
                planeArr[i] = new ImagePlane(6, planes2[i]);
                i++;
            }
        } else {
            this.planes = new ImagePlane[0];
        }
        // Metadata is fixed at construction from empty properties, the image's timestamp and a new
        // identity Matrix; later changes to the image are not reflected in it.
        this.metadata = new ImageMetadata(Properties.EMPTY, image2.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final Rect getCropRect() {
        return this.image.getCropRect();
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final ImagePlane[] getPlanes() {
        return this.planes;
    }

    @Override
    public final ImageDescriptor getMetadata() {
        return this.metadata;
    }
}
