/*
 * Singleton ErrorHandler whose class setup builds three single-entry maps from Encodable to a
 * ComponentFactory with ids 1 to 3, each checked by TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ProtoRegistrations implements ErrorHandler {
    public static final ProtoRegistrations INSTANCE = new ProtoRegistrations();

    static {
        TypeUtils.checkUnmodifiable(Strings.singletonMap(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.singletonMap(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.singletonMap(Encodable.class, new ComponentFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handleError(Object e, Object message) {
        // Always throws the exception that Strings.unexpectedValue builds from e; the message
        // argument is ignored.
        throw Strings.unexpectedValue(e);
    }

}
