/*
 * Singleton error handler whose handle always throws an exception built from its first argument.
 * Its static block builds four single-entry maps from Encodable to factories numbered 1 to 4 under
 * the default encoding mode.
 */
package com.belretec.messenger.support;

public final class ProtoRegistrar implements ErrorHandler {
    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    static {
        EncodingMode mode = EncodingMode.DEFAULT;
        PropertyMaps.unmodifiableCopy(Strings.mapOf((Object) Encodable.class, (Object) new ComponentFactory(1, mode)));
        PropertyMaps.unmodifiableCopy(Strings.mapOf((Object) Encodable.class, (Object) new ComponentFactory(2, mode)));
        PropertyMaps.unmodifiableCopy(Strings.mapOf((Object) Encodable.class, (Object) new ComponentFactory(3, mode)));
        PropertyMaps.unmodifiableCopy(Strings.mapOf((Object) Encodable.class, (Object) new ComponentFactory(4, mode)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally.
        throw Strings.createException(obj);
    }
}
