/*
 * Wraps a TypeArgument as a constant value whose transform yields that argument's type; the module
 * is used only for its null check.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class TypeArgumentValue extends ValueHolder2 {
    public TypeArgumentValue(TypeArgument typeArgument) {
        super(typeArgument);
        Intrinsics.checkNotNullParameter(typeArgument, "value");
    }

    /**
     * Skips the null check. transform then throws ClassCastException unless value is a
     * TypeArgument.
     */
    public TypeArgumentValue(Object value) {
        super(value);
    }

    @Override
    public final KotlinType2 transform(Module module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return ((TypeArgument) this.value).getType();
    }
}
