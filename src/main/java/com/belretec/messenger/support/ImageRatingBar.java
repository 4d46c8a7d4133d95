/*
 * RatingBar that styles itself through a helper loading theme attributes. When the helper holds a
 * tile bitmap, it widens the measured width so one tile fits per star.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import zendesk.chat.R;

public final class ImageRatingBar extends RatingBar {
    public final KoinRegistry helper;

    public ImageRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeChecker.verify(getContext(), this);
        this.helper = new KoinRegistry(this);
        this.helper.loadAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.helper.tileBitmap;
        if (bitmap != null) {
            // Example: a 24-pixel-wide tile with 5 stars asks for 120 pixels, reconciled with the
            // width spec. The height keeps the parent's measurement.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
