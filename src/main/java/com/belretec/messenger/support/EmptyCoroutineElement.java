/*
 * A single shared instance that is its own key. It forwards I, O and V to BN1 helpers together
 * with itself, and folds by applying the given operation once.
 */
package com.belretec.messenger.support;

public final class EmptyCoroutineElement implements fz, gz {

    public static final EmptyCoroutineElement INSTANCE = new EmptyCoroutineElement();

    @Override
    public final hz I(gz key) {
        return BN1.b(this, key);
    }

    @Override
    public final fz O(gz key) {
        return BN1.a(this, key);
    }

    @Override
    public final hz V(hz context) {
        return BN1.c(this, context);
    }

    // The element serves as its own key.
    @Override
    public final gz getKey() {
        return this;
    }

    @Override
    public final Object i(Object initial, kW operation) {
        // The fold makes exactly one step: it calls n with the initial value and this element, and
        // returns that result.
        return operation.n(initial, this);
    }

}
