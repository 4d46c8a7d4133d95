/*
 * Represents the light theme variant, carrying a CheckoutPalette in the mutable colors field;
 * equality and hashing use only colors, not the string passed to the superclass.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeVariantLight extends ModeBase {
    public static final SerializerHolder Companion = new SerializerHolder();
    public CheckoutPalette colors;

    public ThemeVariantLight(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeVariantLight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colors, ((ThemeVariantLight) obj).colors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Because colors is mutable and drives the hash, changing it while the object is a hash
        // set element or map key breaks lookups.
        return this.colors.hashCode();
    }

    @Override
    public final String toString() {
        return "Light(colors=" + this.colors + ")";
    }
}
