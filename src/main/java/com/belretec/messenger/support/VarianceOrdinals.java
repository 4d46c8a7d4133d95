/*
 * Builds two lookup tables from enum ordinals to case numbers. Variance INV, OUT and IN map to 1,
 * 2 and 3, and LowerBoundPolicy CHECK_ONLY_LOWER, CHECK_SUBTYPE_AND_LOWER and SKIP_LOWER map to 1,
 * 2 and 3.
 */
package com.belretec.messenger.support;

public abstract class VarianceOrdinals {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$Variance;
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$LowerBoundPolicy;

    static {
        // The array is sized from values(), so every ordinal has a slot; constants that are not
        // listed keep 0.
        int[] iArr = new int[Variance.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[Variance.INV.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Variance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Variance.IN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dixa$messenger$ofs$Variance = iArr;
        // Built the same way as the Variance table, in its own array.
        int[] iArr2 = new int[LowerBoundPolicy.values().length];
        try {
            iArr2[LowerBoundPolicy.CHECK_ONLY_LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[LowerBoundPolicy.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[LowerBoundPolicy.SKIP_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$dixa$messenger$ofs$LowerBoundPolicy = iArr2;
    }
}
