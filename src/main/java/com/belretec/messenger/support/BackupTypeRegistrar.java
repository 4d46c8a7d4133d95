/*
 * Holds one shared error handler whose fail never returns but throws an exception built from its
 * first argument. Loading the class also builds two ComponentService type maps, with bindings
 * numbered 1 and 2, and checks that each is unmodifiable.
 */
package com.belretec.messenger.support;

public final class BackupTypeRegistrar implements ErrorHandler {
    public static final BackupTypeRegistrar INSTANCE = new BackupTypeRegistrar();

    static {
        Class<ComponentService> serviceClass = ComponentService.class;
        SigningMode mode = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(serviceClass, new ComponentBinding(1, mode)));
        Class<ComponentService> serviceClass2 = ComponentService.class;
        SigningMode mode2 = SigningMode.DEFAULT;
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(serviceClass2, new ComponentBinding(2, mode2)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        // Only the first argument feeds the exception; the second is ignored.
        throw Strings.newException(obj);
    }
}
