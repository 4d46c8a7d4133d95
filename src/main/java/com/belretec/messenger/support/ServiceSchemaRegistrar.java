/*
 * Singleton error handler. When the class loads, it builds a one-entry map from ProtoMessage to a
 * default-policy field spec and checks that the map is unmodifiable. handle always throws an
 * exception created from its first argument.
 */
package com.belretec.messenger.support;

public final class ServiceSchemaRegistrar implements ErrorHandler {
    public static final ServiceSchemaRegistrar instance = new ServiceSchemaRegistrar();

    static {
        Class<ProtoMessage> type = ProtoMessage.class;
        RegistrationPolicy policy = RegistrationPolicy.DEFAULT;
        TypeUtils.checkUnmodifiable(Strings.createMap(type, new FieldSpec(1, policy)));
    }

    @Override
    public final void handle(Object object, Object object2) {
        throw Strings.createException(object);
    }
}
