/*
 * Singleton ErrorHandler whose class initialisation builds and checks three type maps for
 * ComponentService, and whose handler always throws.
 */
package com.belretec.messenger.support;

public final class ModuleRegistrar implements ErrorHandler {
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    static {
        // Runs once when the class loads, for options 1, 2 and 3, each with SigningMode.DEFAULT.
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; it throws what Strings.unsupported builds from the first
        // argument.
        throw Strings.unsupported(obj);
    }
}
