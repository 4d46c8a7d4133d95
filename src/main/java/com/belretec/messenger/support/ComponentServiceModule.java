/*
 * Provides one shared ErrorHandler. Loading the class runs TypeUtils.checkUnmodifiable on four
 * ComponentService type maps, built with ConfigOption ids 1 to 4 and SigningMode.DEFAULT.
 */
package com.belretec.messenger.support;

public final class ComponentServiceModule implements ErrorHandler {
    public static final ComponentServiceModule INSTANCE;

    static {
        ComponentServiceModule module = new ComponentServiceModule();
        INSTANCE = module;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(3, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(4, SigningMode.DEFAULT)));
    }

    /**
     * Ignores the second argument and always throws the Throwable that Strings.f builds from the
     * first.
     */
    @Override
    public final void rejectInput(Object obj, Object obj2) {
        throw Strings.f(obj);
    }
}
