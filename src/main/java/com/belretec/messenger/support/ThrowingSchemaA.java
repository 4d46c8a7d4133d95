/*
 * Singleton MessageSchema whose mergeFrom always throws the exception Strings.createException
 * builds from the target, so merging through this schema never succeeds. Loading the class builds
 * ten field maps on ProtoMessage, numbered 1 to 10 with the default policy, and passes each to
 * TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ThrowingSchemaA implements MessageSchema {
    public static final ThrowingSchemaA INSTANCE = new ThrowingSchemaA();

    static {
        // The maps are not kept. If any of these calls throws, class initialization fails and
        // INSTANCE cannot be used.
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(1, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(2, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(3, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(4, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(5, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(6, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(7, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(8, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(9, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.createFieldMap(ProtoMessage.class, new FieldRegistration(10, RegistrationPolicy.DEFAULT)));
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        // The second argument is ignored; only the first shapes the exception.
        throw Strings.createException(obj);
    }
}
