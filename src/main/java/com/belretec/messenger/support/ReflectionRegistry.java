/*
 * Singleton ErrorHandler whose handle throws whatever Strings.unsupported builds from the value,
 * ignoring the target. Initializing the class creates INSTANCE and then runs
 * TypeUtils.checkUnmodifiable on Encodable tagged with field numbers 1 to 7 in DEFAULT mode.
 */
package com.belretec.messenger.support;

public final class ReflectionRegistry implements ErrorHandler {

    public static final ReflectionRegistry INSTANCE = new ReflectionRegistry();

    static {
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(5, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(6, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.withTag(Encodable.class, new FieldTag(7, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object target) {
        // Never returns normally; a caller reaching handle gets the exception instead of a result.
        throw Strings.unsupported(value);
    }
}
