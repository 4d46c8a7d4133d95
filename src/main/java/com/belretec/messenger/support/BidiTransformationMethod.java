/*
 * Wraps an optional delegate TransformationMethod and then runs its output through EmojiCompat
 * processing when EmojiCompat reports load state 1. Focus changes are forwarded to the delegate
 * when one is set.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class BidiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;


    public BidiTransformationMethod(TransformationMethod method) {
        super();
        this.delegate = method;
    }


    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor preview the text is returned untouched, so neither the delegate nor
        // EmojiCompat runs.
        if (view.isInEditMode()) {
            return charSequence;
        }

        CharSequence transformed = charSequence;
        TransformationMethod method = delegate;
        if (method != null) {
            transformed = method.getTransformation(charSequence, view);
        }

        // A null delegate result, or any load state other than 1, returns the delegate output as
        // is.
        if (transformed != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat emojiCompat = EmojiCompat.get();

            return emojiCompat.process(transformed, 0, transformed.length());
        }
        return transformed;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod method = delegate;
        if (method != null) {
            method.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
