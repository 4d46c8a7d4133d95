/*
 * Singleton error handler. When the class loads, it builds three one-entry maps that key
 * ComponentService to field descriptors 1, 2 and 3 with the default signing mode, and checks that
 * each map is unmodifiable. handle always throws an exception created from its first argument.
 */
package com.belretec.messenger.support;

public final class WireSchemaRegistrar implements ErrorHandler {
    public static final WireSchemaRegistrar instance = new WireSchemaRegistrar();

    static {
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new FieldDescriptor(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new FieldDescriptor(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new FieldDescriptor(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.createException(obj);
    }
}
