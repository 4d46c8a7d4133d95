/*
 * Singleton ErrorHandler whose class initialisation builds and checks six ComponentService type
 * maps, and whose handler always throws. It matches ModuleRegistrar, with three more options.
 */
package com.belretec.messenger.support;

public final class ViewModelModuleRegistrar implements ErrorHandler {
    /**
     * Only instance; the static block below runs once, when the class is first initialised.
     */
    public static final ViewModelModuleRegistrar INSTANCE = new ViewModelModuleRegistrar();

    static {
        // Covers options 1 to 6, each with SigningMode.DEFAULT, where ModuleRegistrar stops at 3.
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(3, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(4, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(5, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ConfigOption(6, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; callers get the exception Strings.unsupported builds from the
        // first argument, and the second argument is ignored.
        throw Strings.unsupported(obj);
    }
}
