/*
 * Maps each MessageOperation constant, by ordinal, to a fixed case number from 1 to 7, so switch
 * statements can branch on an int. For example, GET_PARSER maps to 5 whatever its ordinal is. The
 * array is sized from values() at class load, and any slot left unset stays 0.
 */
package com.belretec.messenger.support;

public abstract class MessageInfoSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$MessageOperation = new int[MessageOperation.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
