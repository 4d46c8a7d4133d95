/*
 * Static geometry helpers for a rounded-rectangle shadow: when corners are adjusted, both the
 * offset and the radius grow by cornerRadius × (1 − cos 45°).
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float getShadowOffset(float size, float cornerRadius, boolean adjustForCorners) {
        if (adjustForCorners) {
            // With size 4 and corner radius 10: 10 × (1 − 0.7071) ≈ 2.93, plus 4 gives ≈ 6.93.
            return (float) ((cornerRadius * (1.0d - COS_45)) + size);
        }
        return size;
    }

    public static float getShadowRadius(float size, float cornerRadius, boolean adjustForCorners) {
        if (!adjustForCorners) {
            return size * 1.5f;
        }
        // With size 4 and corner radius 10 this gives ≈ 2.93 + 6 = 8.93; without adjustment it is
        // 6.
        return (float) (((1.0d - COS_45) * cornerRadius) + size * 1.5f);
    }
}
