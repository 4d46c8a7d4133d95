/*
 * Receives the outcome of a font fetch, records it on a FontAppearance and passes it on to a
 * FontRequestCallback.
 */
package com.belretec.messenger.support;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontCallbackBase {
    public final FontAppearance target;
    public final FontRequestCallback callback;

    public FontLoadCallback(FontAppearance appearance, FontRequestCallback callback) {
        target = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // fontLoaded is set on failure as well, so it marks that the fetch finished, not that it
        // succeeded.
        target.fontLoaded = true;
        callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontAppearance target = this.target;
        // The fetched typeface is re-created with the target's textStyle before it is stored and
        // forwarded, with false as the second argument.
        target.typeface = Typeface.create(typeface, target.textStyle);
        target.fontLoaded = true;
        Typeface loaded = target.typeface;
        callback.onFontRetrieved(loaded, false);
    }
}
