/*
 * Kotlin function reference to Class.getComponentType, shared through one INSTANCE: given a Class
 * it returns its element type, or null when the class is not an array type.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentTypeGetter extends FunctionReferenceImpl implements Function1 {
    public static final ComponentTypeGetter INSTANCE = new ComponentTypeGetter(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        // A null argument fails here with an exception naming p0, before getComponentType is
        // reached.
        Intrinsics.checkNotNullParameter(cls, "p0");
        return cls.getComponentType();
    }

    public ComponentTypeGetter(int arity, Class owner, String name, String signature, int i) {
        super(arity, owner, name, signature, i);
    }
}
