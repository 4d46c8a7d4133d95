/*
 * Builds a table from MessageMethod ordinals to the case numbers 1 to 7 that switch statements
 * over that enum use, so such a switch does not depend on the enum's declaration order. Each entry
 * is set in its own try block. A constant missing from the enum at run time (NoSuchFieldError)
 * therefore leaves only its own slot at 0, which matches no case.
 */
package com.belretec.messenger.support;

// Maps MessageMethod constants to switch case indices
public abstract class MessageTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$dixa$messenger$support$MessageMethod = new int[MessageMethod.values().length];

    static {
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
