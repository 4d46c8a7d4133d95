package com.belretec.messenger.support;

public abstract class MessageMethodSwitchMap {
    /**
     * Holds one slot per MessageMethod ordinal. Mapped constants get case numbers 1 to 7, and any
     * other slot stays 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$support$MessageMethod = new int[MessageMethod.values().length];

    static {
        // Each entry catches NoSuchFieldError, so a constant that is absent leaves its slot at 0
        // instead of failing class initialisation.
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
