/*
 * Builds a lookup table from MessageOperation ordinals to switch case numbers 1 to 7, filled once
 * when the class is initialised. The array is sized by values().length, so any operation not
 * assigned below keeps 0, which matches no listed case.
 */
package com.belretec.messenger.support;

public abstract class ProtoMessageSwitchMap {
    // Maps each operation's ordinal to its switch case.
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$MessageOperation = new int[MessageOperation.values().length];

    static {
        // Each entry has its own try, so a constant that is absent at runtime throws
        // NoSuchFieldError for that entry only; its slot stays 0 and the rest are still filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
