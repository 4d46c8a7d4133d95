/*
 * Singleton MessageSchema. Class initialisation builds three ComponentService type maps, for
 * bindings 1 to 3 with SigningMode.DEFAULT, and passes each map to TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ConfigRegistrar implements MessageSchema {
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; the second argument is ignored.
        throw Strings.newException(obj);
    }
}
