/*
 * MessageSchema singleton whose write throws the exception built by Strings.unsupported. Class
 * loading checks one Encodable descriptor, tagged 1 with default number encoding.
 */
package com.belretec.messenger.support;

public final class ThrowingFallback implements MessageSchema {
    public static final ThrowingFallback INSTANCE;

    static {
        ThrowingFallback parcelClass = new ThrowingFallback();
        INSTANCE = parcelClass;
        Class<Encodable> nameToRun = Encodable.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        TypeUtils.checkUnmodifiable(Strings.annotated(nameToRun, new FieldTag(1, encoding)));
    }

    @Override
    public final void write(Object result, Object message) {
        throw Strings.unsupported(result);
    }
}
