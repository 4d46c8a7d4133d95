/*
 * Singleton ErrorHandler whose encode always throws the exception Strings.unsupportedValue builds
 * from the key.
 */
package com.belretec.messenger.support;

public final class PrimitiveTypeRegistry implements ErrorHandler {

    public static final PrimitiveTypeRegistry INSTANCE = new PrimitiveTypeRegistry();

    static {
        // Class initialization passes the Encodable properties for component factories 1 to 3 to
        // TypeUtils.checkUnmodifiable.
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object key, Object value) {
        throw Strings.unsupportedValue(key);
    }
}
