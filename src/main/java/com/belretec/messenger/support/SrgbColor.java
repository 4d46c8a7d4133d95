/*
 * Theme color holding one sRGB int. Equality and hashing use only that int, and toString renders
 * it as SRGB(sRGB=value).
 */
package com.belretec.messenger.support;

public final class SrgbColor extends ThemeColor {
    public static final SrgbColorCompanion Companion = new SrgbColorCompanion();
    public final int srgb;

    // Serialization constructor; bit 0 of the mask marks srgb as present
    public SrgbColor(int i, int i2) {
        if (1 == (i & 1)) {
            this.srgb = i2;
            return;
        }
        // A mask with bit 0 clear, such as 2, fails with a missing-field error for the
        // serializer's descriptor. A mask of 1 or 3 stores the value, and the throw after this
        // call is never reached.
        SerializationErrors.throwMissingField(i, 1, SrgbColorSerializer.descriptor);
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SrgbColor)) {
            return false;
        }
        return this.srgb == ((SrgbColor) obj).srgb;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.srgb);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("SRGB(sRGB="), this.srgb, ')');
    }
}
