/*
 * Singleton error handler that throws the error built from its first argument. When the class
 * loads, it builds ComponentService type maps for option numbers 1 through 5, each with the
 * default signing mode.
 */
package com.belretec.messenger.support;

public final class SerializerModuleRegistrar implements ErrorHandler {
    public static final SerializerModuleRegistrar INSTANCE = new SerializerModuleRegistrar();

    static {
        // Each block pairs ComponentService with one ConfigOption and the default signing mode and
        // checks the resulting map for unmodifiability. Nothing stores the maps, and the five
        // blocks run once, on first class load.
        Class<ComponentService> cls = ComponentService.class;
        SigningMode signingMode = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls, new ConfigOption(1, signingMode)));
        Class<ComponentService> cls2 = ComponentService.class;
        SigningMode signingMode2 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls2, new ConfigOption(2, signingMode2)));
        Class<ComponentService> cls3 = ComponentService.class;
        SigningMode signingMode3 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls3, new ConfigOption(3, signingMode3)));
        Class<ComponentService> cls4 = ComponentService.class;
        SigningMode signingMode4 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls4, new ConfigOption(4, signingMode4)));
        Class<ComponentService> cls5 = ComponentService.class;
        SigningMode signingMode5 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(cls5, new ConfigOption(5, signingMode5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // The second argument is never read. The error comes from the first argument alone, and
        // handle never returns normally.
        throw Strings.createError(obj);
    }
}
