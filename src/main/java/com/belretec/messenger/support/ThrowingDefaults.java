/*
 * Shared MessageSchema whose write throws the exception built by Strings.unsupported for the given
 * object. Loading the class also builds three annotated Encodable descriptors and passes each to
 * TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ThrowingDefaults implements MessageSchema {
    public static final ThrowingDefaults INSTANCE;

    static {
        ThrowingDefaults parcelClass = new ThrowingDefaults();
        INSTANCE = parcelClass;
        Class<Encodable> nameToRun = Encodable.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The three descriptors use tags 1, 2 and 3 with default number encoding; a failed check
        // here fails class initialisation, so it surfaces when INSTANCE is first touched.
        TypeUtils.checkUnmodifiable(Strings.annotated(nameToRun, new FieldTag(1, encoding)));
        Class<Encodable> nameToRun2 = Encodable.class;
        NumberEncoding encoding2 = NumberEncoding.DEFAULT;
        TypeUtils.checkUnmodifiable(Strings.annotated(nameToRun2, new FieldTag(2, encoding2)));
        Class<Encodable> nameToRun3 = Encodable.class;
        NumberEncoding encoding3 = NumberEncoding.DEFAULT;
        TypeUtils.checkUnmodifiable(Strings.annotated(nameToRun3, new FieldTag(3, encoding3)));
    }

    @Override
    public final void write(Object result, Object message) {
        throw Strings.unsupported(result);
    }
}
