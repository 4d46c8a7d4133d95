/*
 * Shared DS implementation whose d ignores both arguments and always returns Wh1.a.
 */
package com.belretec.messenger.support;

public final class UnitResultFunction implements DS {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override
    public final Object d(Object obj, Ny continuation) {
        return Wh1.a;
    }
}
