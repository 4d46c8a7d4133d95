/*
 * Makes a rounded-corner copy of a bitmap by painting it through a clamped BitmapShader into a new
 * ARGB_8888 bitmap of the same size. radius is used for both corner radii, and a recycled source
 * must not be drawn afterwards.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class RoundedBitmapTransformation implements Ce1 {
    public final int radius;

    public RoundedBitmapTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // CLAMP on both axes repeats edge pixels wherever the shader is sampled outside the
        // source.
        paint.setShader(new BitmapShader(source, tileMode, tileMode));
        Bitmap createBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawRoundRect(new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The source is only recycled when a new bitmap was produced
        if (source != createBitmap) {
            source.recycle();
        }
        return createBitmap;
    }

    @Override
    public final String key() {
        // The key depends only on radius, so radius 8 gives "rounded-8-0" and instances with an
        // equal radius share one key.
        return "rounded-" + this.radius + "-0";
    }
}
