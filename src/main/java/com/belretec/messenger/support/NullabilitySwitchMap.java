/*
 * Builds a lookup from Nullability ordinals to fixed case numbers: NULLABLE maps to 1, NOT_NULL
 * maps to 2, and any other constant maps to 0.
 */
package com.belretec.messenger.support;

public abstract class NullabilitySwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$Nullability;

    static {
        int[] ordinals = new int[Nullability.values().length];
        try {
            ordinals[Nullability.NULLABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Nullability.NOT_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$ofs$Nullability = ordinals;
    }
}
