/*
 * Singleton MessageSchema whose mergeFrom always throws an exception built from the target.
 * Loading the class builds three field maps on ProtoMessage, numbered 1 to 3 with the default
 * policy, and checks each with TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ThrowingSchemaC implements MessageSchema {
    public static final ThrowingSchemaC INSTANCE = new ThrowingSchemaC();

    static {
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(1, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(2, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(3, RegistrationPolicy.DEFAULT)));
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        // Only the first argument is used, to build the thrown exception.
        throw Strings.createException(obj);
    }
}
