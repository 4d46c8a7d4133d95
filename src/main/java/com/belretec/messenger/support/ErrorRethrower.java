/*
 * Error handler whose apply always throws the Throwable built from its first argument; the second
 * argument is ignored.
 */
package com.belretec.messenger.support;

public final class ErrorRethrower implements ErrorHandler {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        // Runs once at class load, passing two ProtoMessage entries with factory selectors 1 and 2
        // to checkUnmodifiable.
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Class<ProtoMessage> cls = ProtoMessage.class;
        TypeUtils.checkUnmodifiable(Strings.makeEntry(cls, new ComponentFactory(1, encodingMode)));
        EncodingMode encodingMode2 = EncodingMode.DEFAULT;
        Class<ProtoMessage> cls2 = ProtoMessage.class;
        TypeUtils.checkUnmodifiable(Strings.makeEntry(cls2, new ComponentFactory(2, encodingMode2)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw Strings.toThrowable(obj);
    }
}
