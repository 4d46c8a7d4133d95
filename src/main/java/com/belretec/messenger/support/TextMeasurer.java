/*
 * Measures text width for a drawable owner, using a TextPaint configured from a TextAppearance,
 * and caches the result. setTextAppearance pushes the appearance's measure and draw state into the
 * paint, marks the width dirty, then tells the weakly held owner that size and state changed.
 * getTextWidth recomputes only while dirty, so the cached width is tied to the appearance, not to
 * the text passed in.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public TextAppearance textAppearance;
    public float textWidth;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);
    public final FontCallback drawableCallback = new FontCallback(1, this);
    public WeakReference<TextDrawableOwner> viewRef;
    /**
     * Starts true so the first getTextWidth call measures.
     */
    public boolean widthDirty = true;

    public TextMeasurer(TextDrawableOwner owner) {
        this.viewRef = new WeakReference<>(null);
        this.viewRef = new WeakReference<>(owner);
    }

    // Returns the cached width unless the text appearance changed since the last measurement.
    public final float getTextWidth(String text) {
        if (!this.widthDirty) {
            return this.textWidth;
        } else {
            float width;
            // Null text measures as 0, and that 0 is cached like any other width.
            if (text == null) {
                width = 0.0F;
            } else {
                width = this.textPaint.measureText((CharSequence) text, 0, text.length());
            }

            this.textWidth = width;
            this.widthDirty = false;
            return width;
        }
    }

    public final void setTextAppearance(TextAppearance appearance, Context context) {
        // The same instance, including null to null, is a no-op. Switching to null leaves the
        // paint and cached width unchanged but still notifies the owner.
        if (this.textAppearance != appearance) {
            this.textAppearance = appearance;
            if (appearance != null) {
                appearance.updateMeasureState(context, this.textPaint, this.drawableCallback);
                TextDrawableOwner owner = this.viewRef.get();
                if (owner != null) {
                    // The owner's drawable state is copied into the paint between the measure and
                    // draw updates, so the draw state sees it.
                    this.textPaint.drawableState = owner.getState();
                }

                appearance.updateDrawState(context, this.textPaint, this.drawableCallback);
                this.widthDirty = true;
            }

            TextDrawableOwner owner = this.viewRef.get();
            if (owner != null) {
                owner.onTextSizeChange();
                owner.onStateChange(owner.getState());
            }

        }
    }
}
