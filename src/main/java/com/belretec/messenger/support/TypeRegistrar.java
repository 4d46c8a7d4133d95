/*
 * Singleton error handler whose accept ignores the value and always throws the throwable that
 * Helpers.errorFor builds from the encoder.
 */
package com.belretec.messenger.support;

public final class TypeRegistrar implements ErrorHandler {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    // Evaluated only for their side effects; the results are not kept
    static {
        // Runs once at class load, building an Encodable property map for each ComponentFactory
        // index from 1 to 6 in DEFAULT mode and passing it to checkUnmodifiable; any exception
        // here fails class initialization.
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(5, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Helpers.propertyMap(Encodable.class, new ComponentFactory(6, EncodingMode.DEFAULT)));
    }

    @Override
    public final void accept(Object encoder, Object value) {
        throw Helpers.errorFor(encoder);
    }
}
