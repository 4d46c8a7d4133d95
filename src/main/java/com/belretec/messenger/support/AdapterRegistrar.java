/*
 * Holds one shared schema instance. Its class initializer builds four Encodable factories,
 * numbered 1 to 4 in default mode, and passes each to TypeUtils.checkUnmodifiable. Encoding
 * through this schema always throws.
 */
package com.belretec.messenger.support;

public final class AdapterRegistrar implements MessageSchema {
    public static final AdapterRegistrar INSTANCE = new AdapterRegistrar();

    static {
        TypeUtils.checkUnmodifiable(Platform.createFactory(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Platform.createFactory(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Platform.createFactory(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Platform.createFactory(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Throws whatever Platform.unsupported builds from the first argument; the second argument
        // is ignored.
        throw Platform.unsupported(obj);
    }
}
