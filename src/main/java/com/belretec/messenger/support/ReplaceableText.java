/*
 * Text composer whose setText replaces the text through the inherited setText or passes the value
 * to writeText, as the replaceOnSet flag chosen at construction decides.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceableText extends TextComposer {
    public final boolean replaceOnSet;

    public ReplaceableText(TextWriter writer, boolean replaceOnSet) {
        super(writer, 2, false);
        this.replaceOnSet = replaceOnSet;
    }

    /**
     * A null value throws before either branch runs.
     */
    @Override
    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.replaceOnSet) {
            super.setText(value);
        } else {
            super.writeText(value);
        }
    }
}
