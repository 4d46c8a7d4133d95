/*
 * Exposes the declaresDefaultValue check of ValueParameter as a one-argument function reference.
 * It reports ValueParameter's class as its owner, plus a name and a JVM signature whose trailing Z
 * means a boolean return.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DeclaresDefaultValueRef extends FunctionRef implements UnaryFunction {
    public static final DeclaresDefaultValueRef INSTANCE = new DeclaresDefaultValueRef(1);

    public DeclaresDefaultValueRef(int arity) {
        super(arity);
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ClassRefs.factory.classOf(ValueParameter.class);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ValueParameter argument fails this cast with ClassCastException, and the boolean
        // comes back boxed.
        ValueParameter parameter = (ValueParameter) obj;
        Intrinsics.checkNotNullParameter(parameter, "");
        return Boolean.valueOf(parameter.declaresDefaultValue());
    }
}
