/*
 * Singleton ErrorHandler whose static initializer registers ProtoMessage three times, with
 * FieldRegistration ids 1, 2 and 3 under ClaimFailure.DEFAULT. Each registration result goes
 * through Dispatcher.checkUnmodifiable, so registration happens the first time the class is
 * loaded.
 */
package com.belretec.messenger.support;

public final class SerializerRegistry implements ErrorHandler {
    public static final SerializerRegistry INSTANCE;

    static {
        // INSTANCE is assigned before the registrations run, so it is already set if one of them
        // fails partway.
        SerializerRegistry serializerRegistry = new SerializerRegistry();
        INSTANCE = serializerRegistry;
        ClaimFailure claimFailure = ClaimFailure.DEFAULT;
        Dispatcher.checkUnmodifiable(ErrorFactory.register(ProtoMessage.class, new FieldRegistration(1, claimFailure)));
        ClaimFailure claimFailure2 = ClaimFailure.DEFAULT;
        Dispatcher.checkUnmodifiable(ErrorFactory.register(ProtoMessage.class, new FieldRegistration(2, claimFailure2)));
        ClaimFailure claimFailure3 = ClaimFailure.DEFAULT;
        Dispatcher.checkUnmodifiable(ErrorFactory.register(ProtoMessage.class, new FieldRegistration(3, claimFailure3)));
    }

    @Override
    public final void throwUnsupported(Object obj, Object obj2) {
        // Never returns normally: it always throws the exception that ErrorFactory builds from the
        // first argument.
        throw ErrorFactory.createException(obj);
    }
}
