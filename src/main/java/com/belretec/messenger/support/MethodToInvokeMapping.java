/*
 * Builds, once at class initialization, a table that maps MessageOperation ordinals to case
 * numbers 1 to 7 for switches over that enum.
 */
package com.belretec.messenger.support;

public abstract class MethodToInvokeMapping {
    // Ordinal lookup table for switches over MessageOperation
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$bY = new int[MessageOperation.values().length];

    static {
        // Each entry is guarded separately, so if one constant is missing at run time its
        // NoSuchFieldError is swallowed and the rest still fill in. Ordinals not set here stay 0,
        // which matches no case; any MessageOperation constant not listed maps to 0.
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
