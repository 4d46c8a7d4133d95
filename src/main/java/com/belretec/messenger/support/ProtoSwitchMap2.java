/*
 * Maps each MethodToInvoke constant's ordinal to a fixed case number from 1 to 7, leaving 0 in any
 * slot not set, so a switch can branch on the stored number. The array is sized from
 * values().length, and each assignment catches NoSuchFieldError so a constant absent at run time
 * leaves its slot at 0 instead of failing class initialization.
 */
package com.belretec.messenger.support;

/** Ordinal lookup table used when switching over {@link MethodToInvoke}. */
public abstract class ProtoSwitchMap2 {
    public static final int[] $SwitchMap$com$dixa$messenger$support$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // For example GET_PARSER's slot holds 5 wherever that constant sits in the enum's
            // declaration order.
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
