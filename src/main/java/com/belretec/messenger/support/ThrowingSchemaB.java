/*
 * Singleton MessageSchema whose mergeFrom always throws; loading it builds and checks one field
 * map, number 1, on ProtoMessage.
 */
package com.belretec.messenger.support;

public final class ThrowingSchemaB implements MessageSchema {
    public static final ThrowingSchemaB INSTANCE = new ThrowingSchemaB();

    static {
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(1, RegistrationPolicy.DEFAULT)));
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        throw Strings.createException(obj);
    }
}
