/*
 * ErrorHandler singleton whose reject never returns normally; it throws the error Strings.errorFor
 * builds from the value.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.RR1;
import com.belretec.messenger.support.iS1;

public final class RejectingRegistrar implements ErrorHandler {
    public static final RejectingRegistrar INSTANCE;

    static {
        RejectingRegistrar rejectingRegistrar = new RejectingRegistrar();
        INSTANCE = rejectingRegistrar;
        // Class loading also runs TypeUtils.checkUnmodifiable on three iS1 entries built from RR1
        // with 1, 2 and 3 and EncodingMode.DEFAULT.
        TypeUtils.checkUnmodifiable(Strings.entryOf(iS1.class, new RR1(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.entryOf(iS1.class, new RR1(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.entryOf(iS1.class, new RR1(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void reject(Object value, Object context) {
        throw Strings.errorFor(value);
    }
}
