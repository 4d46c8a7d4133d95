/*
 * Seven MethodToInvoke constants get fixed labels from 1 to 7 in a table indexed by ordinal, so a
 * switch over the labels keeps working if the enum is reordered. Slots not assigned stay 0.
 */
package com.belretec.messenger.support;

// Maps MethodToInvoke ordinals to switch case labels.
public abstract class EnumSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$bY = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is wrapped on its own, so a constant missing at run time leaves only its
        // slot at 0 instead of failing class loading; for example NEW_BUILDER's slot gets 2.
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
