/*
 * Singleton error handler whose handle method throws the exception that ErrorFactory.newException
 * builds from the given value, ignoring the extra argument. Its static initializer creates the
 * instance and then passes each ErrorFactory.create result, for field registrations 1 to 5 on
 * ProtoMessage with the default policy, to TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class SerializersModuleHolder implements ErrorHandler {
    public static final SerializersModuleHolder instance;

    static {
        SerializersModuleHolder holder = new SerializersModuleHolder();
        instance = holder;
        TypeUtils.checkUnmodifiable(ErrorFactory.create(ProtoMessage.class, new FieldRegistration(1, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.create(ProtoMessage.class, new FieldRegistration(2, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.create(ProtoMessage.class, new FieldRegistration(3, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.create(ProtoMessage.class, new FieldRegistration(4, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(ErrorFactory.create(ProtoMessage.class, new FieldRegistration(5, RegistrationPolicy.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object extra) {
        // Never returns normally.
        throw ErrorFactory.newException(value);
    }
}
