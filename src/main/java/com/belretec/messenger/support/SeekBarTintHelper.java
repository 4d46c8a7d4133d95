/*
 * Adds a tinted tick-mark drawable to a seek bar. loadFromAttributes reads the styled attributes,
 * sets a thumb from index 0, takes the drawable at index 1 into thumbDrawable and the tint list
 * and mode from indexes 2 and 3, then tints it through applyThumbTint; drawTickMarks draws that
 * drawable once per step across the track.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import zendesk.chat.R;

public final class SeekBarTintHelper extends KoinRegistry {
    public final CompatSeekBar seekBar;
    public Drawable thumbDrawable;
    /**
     * These flags record whether a tint or mode was set in attributes, so drawables without one
     * are left untouched.
     */
    public boolean hasThumbTintMode = false;
    public boolean hasThumbTint = false;
    public ColorStateList thumbTintList = null;
    public PorterDuff.Mode thumbTintMode = null;

    public SeekBarTintHelper(CompatSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    public final void applyThumbTint() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            if (this.hasThumbTint || this.hasThumbTintMode) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                Drawable mutate = drawable.mutate();
                this.thumbDrawable = mutate;
                if (this.hasThumbTint) {
                    DrawableCompat.setTint(mutate, this.thumbTintList);
                }
                if (this.hasThumbTintMode) {
                    DrawableCompat.setTintMode(this.thumbDrawable, this.thumbTintMode);
                }
                // Stateful drawables get the seek bar's current state again after tinting, so the
                // state-dependent colour is chosen.
                if (this.thumbDrawable.isStateful()) {
                    this.thumbDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // The style attribute passed in as i is ignored; seekBarStyle is used as the default style
        // for both reads.
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        CompatSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] iArr = ViewAttrs.tintAttrs;
        HandlerHolder obtain = HandlerHolder.obtain(context, attributeSet, iArr, R.attr.seekBarStyle);
        ViewPropertyCache.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), iArr, attributeSet, (TypedArray) obtain.typedArray, R.attr.seekBarStyle);
        Drawable drawable = obtain.getDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }
        Drawable drawableIfKnown = obtain.getDrawableIfKnown(1);
        Drawable drawable2 = this.thumbDrawable;
        if (drawable2 != null) {
            // The old drawable's callback is cleared so it no longer invalidates the seek bar.
            drawable2.setCallback(null);
        }
        this.thumbDrawable = drawableIfKnown;
        if (drawableIfKnown != null) {
            drawableIfKnown.setCallback(seekBar);
            LayoutDirectionCompat.setLayoutDirection(drawableIfKnown, seekBar.getLayoutDirection());
            if (drawableIfKnown.isStateful()) {
                drawableIfKnown.setState(seekBar.getDrawableState());
            }
            // This first tint uses whatever flags were set before, because the tint attributes are
            // read only below; the second call after them applies them.
            applyThumbTint();
        }
        seekBar.invalidate();
        TypedArray typedArray = (TypedArray) obtain.typedArray;
        if (typedArray.hasValue(3)) {
            this.thumbTintMode = PorterDuffCompat.parseTintMode(typedArray.getInt(3, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.thumbTintList = obtain.getColorStateList(2);
            this.hasThumbTint = true;
        }
        obtain.recycle();
        applyThumbTint();
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumbDrawable != null) {
            CompatSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // With max of 0 or 1 no marks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
                // A negative intrinsic size, meaning none, falls back to a half-extent of 1.
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = 1;
                if (intrinsicHeight >= 0) {
                    i2 = intrinsicHeight / 2;
                }
                this.thumbDrawable.setBounds(-i, -i2, i, i2);
                // Example: width 200 with padding 10 on each side and max 4 gives a spacing of 45,
                // so five marks are drawn at x 10, 55, 100, 145 and 190, centred vertically.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restoring to the saved count undoes all the translations.
                canvas.restoreToCount(save);
            }
        }
    }
}
