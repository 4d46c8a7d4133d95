/*
 * Declares one shared INT kind, built once at class load from the name "Int" and
 * DescriptorValidator.intType.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;

public final class IntTypeKind extends PrimitiveKind {
    public static final IntTypeKind INT;

    static {
        IntTypeKind kind = new IntTypeKind("Int", DescriptorValidator.intType);
        INT = kind;
    }

    public IntTypeKind(String str, Function1 function1) {
        super(str, function1);
    }
}
