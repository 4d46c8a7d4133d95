/*
 * A MessageSchema singleton whose encode never returns normally: it throws the exception
 * Strings.createException builds from the first argument. The static block runs once when the
 * class loads. It passes TypeUtils.checkUnmodifiable seven Encodable descriptors, made from
 * ComponentFactory indexes 1 to 7, each with DEFAULT mode.
 */
package com.belretec.messenger.support;

public final class ExceptionThrower implements MessageSchema {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(5, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(6, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.descriptorFor(Encodable.class, new ComponentFactory(7, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Strings.createException(obj);
    }
}
