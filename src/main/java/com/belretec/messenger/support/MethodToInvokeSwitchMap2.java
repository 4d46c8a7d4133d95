/*
 * Builds a table from each MethodToInvoke ordinal to a case number from 1 to 7. The order is
 * NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE, GET_PARSER,
 * GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, so a switch can branch on stable ints.
 * For example, GET_PARSER's slot holds 5.
 */
package com.belretec.messenger.support;

public abstract class MethodToInvokeSwitchMap2 {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke;

    static {
        // The array is sized from values(), so any constant not listed below keeps slot 0, which
        // matches no case.
        int[] iArr = new int[MethodToInvoke.values().length];
        // Swallowing NoSuchFieldError lets a constant absent at run time leave its slot 0 instead
        // of stopping class initialization.
        try {
            iArr[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        $SwitchMap$com$dixa$messenger$ofs$MethodToInvoke = iArr;
    }
}
