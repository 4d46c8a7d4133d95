package com.belretec.messenger.support;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function reference to a method (missing from the first commit; FileAttachmentBinder, a
 * reference to its binding's bind, extends it): Kotlin's FunctionReferenceImpl under this name.
 */
public abstract class ReferenceFunction extends FunctionReferenceImpl {

    public ReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
