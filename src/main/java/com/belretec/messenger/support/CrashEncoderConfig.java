/*
 * Singleton ErrorHandler whose static block builds five encodable entries tagged 1 to 5 in default
 * encoding mode and passes each to an unmodifiable check without storing the result. handle never
 * encodes: it always throws the error that ErrorFactory builds from the given object.
 */
package com.belretec.messenger.support;

public final class CrashEncoderConfig implements ErrorHandler {
    public static final CrashEncoderConfig INSTANCE = new CrashEncoderConfig();

    static {
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(5, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object context) {
        throw ErrorFactory.createError(obj);
    }
}
