/*
 * Wraps a Df0 given at construction and returns it from both G and e; n passes its two arguments
 * to f on the Bf0 held as the value of i.r.
 */
package com.belretec.messenger.support;

public final class Bf0 extends Hf0 implements zf0 {
    public final Df0 i;

    public Bf0(Df0 property) {
        super();
        b90.f(property, "property");
        this.i = property;
    }

    @Override
    public final Lf0 G() {
        return this.i;
    }

    @Override
    public final Ef0 e() {
        return this.i;
    }

    @Override
    public final Object n(Object o, Object o1) {
        return ((Bf0) ((Yh0) this.i.r).getValue()).f(o, o1);
    }
}
