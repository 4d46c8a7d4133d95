/*
 * Lookup table from MethodToInvoke constants to small case numbers, filled once when the class
 * initializes.
 */
package com.belretec.messenger.support;

public abstract class MessageMethodSwitchMap {

    /**
     * Indexed by ordinal and sized to the number of constants; the seven listed constants get 1
     * through 7 in the order written, so GET_PARSER's slot holds 5, and any other slot stays 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant missing at run time
        // leaves its slot at 0 instead of failing class initialization.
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
