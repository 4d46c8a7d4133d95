/*
 * Lookup table from MethodToInvoke ordinals to fixed case numbers 1 to 7, filled once when the
 * class loads, so a switch over these numbers stays valid even if the enum's declaration order
 * changes.
 */
package com.belretec.messenger.support;

public abstract class MethodToInvokeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at runtime throws
        // NoSuchFieldError, is skipped, and leaves its slot at 0 while the other entries are still
        // filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
