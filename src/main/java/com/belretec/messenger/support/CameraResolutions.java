/*
 * Shared fixed camera frame sizes plus a helper that computes a size's pixel area.
 */
package com.belretec.messenger.support;

import android.util.Size;

public abstract class CameraResolutions {
    public static final Size EMPTY_SIZE;
    public static final Size FULL_HD_SIZE;
    public static final Size VGA_SIZE;
    public static final Size WIDE_SIZE;

    static {
        EMPTY_SIZE = new Size(0, 0);
        VGA_SIZE = new Size(640, 480);
        WIDE_SIZE = new Size(720, 480);
        FULL_HD_SIZE = new Size(1920, 1080);
    }

    /**
     * Multiplies in int, so FULL_HD_SIZE gives 1920 * 1080 = 2073600 and EMPTY_SIZE gives 0.
     */
    public static int getArea(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
