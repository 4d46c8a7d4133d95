/*
 * Singleton ErrorHandler whose static block builds three encodable entries tagged 1 to 3 in
 * default encoding mode and checks each as unmodifiable without keeping them. handle always throws
 * the error that ErrorFactory builds from its argument.
 */
package com.belretec.messenger.support;

public final class ModelEncoderConfig implements ErrorHandler {
    public static final ModelEncoderConfig INSTANCE = new ModelEncoderConfig();

    static {
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.createEntry(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object context) {
        throw ErrorFactory.createError(obj);
    }
}
