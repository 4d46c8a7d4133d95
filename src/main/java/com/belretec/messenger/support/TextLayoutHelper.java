package com.belretec.messenger.support;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Version-specific hooks used when building a {@link StaticLayout} for a text view.
 */
public abstract class TextLayoutHelper {

    public abstract void configure(StaticLayout.Builder builder, TextView view);

    /**
     * Passes Boolean.FALSE as the default for the reflective getHorizontallyScrolling call.
     */
    public boolean isHorizontallyScrolling(TextView view) {
        return (Boolean) AutoSizeTextHelper.invokeWithDefault(view, Boolean.FALSE, "getHorizontallyScrolling");
    }
}
