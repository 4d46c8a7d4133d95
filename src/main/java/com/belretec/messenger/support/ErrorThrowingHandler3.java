/*
 * MessageSchema whose encode always throws the exception that Strings.createException builds from
 * its first argument, whatever the second is.
 */
package com.belretec.messenger.support;

public final class ErrorThrowingHandler3 implements MessageSchema {
    public static final ErrorThrowingHandler3 INSTANCE = new ErrorThrowingHandler3();

    static {
        Class<Encodable> cls = Encodable.class;
        // Runs once at class load; if checkUnmodifiable throws for the Encodable descriptor, the
        // class fails to initialize.
        TypeUtils.checkUnmodifiable(Strings.createDescriptor(cls, new ComponentFactory(1, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Strings.createException(obj);
    }
}
