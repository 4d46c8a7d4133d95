/*
 * Singleton ErrorHandler whose encode never returns normally: it throws whatever
 * Strings.unsupportedValue builds from the first argument.
 */
package com.belretec.messenger.support;

public final class ExtendedTypeRegistry implements ErrorHandler {

    public static final ExtendedTypeRegistry INSTANCE = new ExtendedTypeRegistry();

    static {
        // When the class is first initialized, the Encodable properties built with component
        // factories 1 through 6, all in DEFAULT mode, are each passed to
        // TypeUtils.checkUnmodifiable.
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(5, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.propertyOf(Encodable.class, new ComponentFactory(6, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object cls, Object primaryType) {
        throw Strings.unsupportedValue(cls);
    }
}
