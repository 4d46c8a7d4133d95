/*
 * Value holder for an image's source string that is compared, hashed and printed by that string
 * alone.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ImageData {
    public static final ModelSerializerProvider Companion = new ModelSerializerProvider();
    public final String src;

    public ImageData(int i, String str) {
        // Bit 0 of the mask says whether src was supplied. When it is clear, the argument is
        // ignored and src stays null: mask 0 gives null, and mask 1 keeps str.
        if ((i & 1) == 0) {
            this.src = null;
        } else {
            this.src = str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageData)) {
            return false;
        }
        ImageData imageData = (ImageData) obj;
        if (!Intrinsics.areEqual(this.src, imageData.src)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.src;
        // A null src hashes to 0, which matches equals, where two null sources count as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Image(src=");
        // Produces text of the form Image(src=value).
        return CodeHelpers.appendStringChar(sb, this.src, ')');
    }
}
