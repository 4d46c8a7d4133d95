/*
 * Singleton MessageSchema. Loading the class builds five Encodable type maps through
 * Strings.typeMap, with ComponentFactory ids 1 to 5 and EncodingMode.DEFAULT, and hands each map
 * to TypeUtils.checkUnmodifiable without keeping the result.
 */
package com.belretec.messenger.support;

public final class EventRegistrar implements MessageSchema {
    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        TypeUtils.checkUnmodifiable(Strings.typeMap(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.typeMap(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.typeMap(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.typeMap(Encodable.class, new ComponentFactory(4, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.typeMap(Encodable.class, new ComponentFactory(5, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always ends by throwing the exception that Strings.newException builds from the first
        // argument; the second argument is unused.
        throw Strings.newException(obj);
    }
}
