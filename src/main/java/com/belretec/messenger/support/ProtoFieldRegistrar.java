/*
 * Singleton error handler whose handle always throws the error built from its first argument and
 * ignores the second. When the class loads, it builds three type maps for ComponentService with
 * option numbers 1 to 3 and the default signing mode. Each map is passed to an unmodifiability
 * check, and nothing keeps the result.
 */
package com.belretec.messenger.support;

public final class ProtoFieldRegistrar implements ErrorHandler {
    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    static {
        Class<ComponentService> cls = ComponentService.class;
        SigningMode signingMode = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls, new ConfigOption(1, signingMode)));
        Class<ComponentService> cls2 = ComponentService.class;
        SigningMode signingMode2 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls2, new ConfigOption(2, signingMode2)));
        Class<ComponentService> cls3 = ComponentService.class;
        SigningMode signingMode3 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls3, new ConfigOption(3, signingMode3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.createError(obj);
    }
}
