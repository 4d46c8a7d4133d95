/*
 * Function object standing for the ReflectedMethod constructor that takes a Method; the shared
 * INSTANCE has arity 1, and invoke builds a new ReflectedMethod from its argument.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;

public final class MethodReferenceFunction extends FunctionReferenceBase implements iW {
    public static final MethodReferenceFunction INSTANCE = new MethodReferenceFunction(1);

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor taking one Method and returning void.
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object obj) {
        Method method = (Method) obj;
        b90.f(method, "");
        return new ReflectedMethod(method);
    }

    @Override
    public final DeclarationHandle getOwner() {
        return fQ0.a.b(ReflectedMethod.class);
    }

    public MethodReferenceFunction(int arity) {
        super(arity);
    }
}
