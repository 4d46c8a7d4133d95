/*
 * Shared ErrorHandler whose handle always throws the exception that Strings.unsupportedValue
 * builds for its first argument. Loading the class also registers two Encodable descriptions with
 * StaticRefs.
 */
package com.belretec.messenger.support;

public final class ErrorThrowingHandler implements ErrorHandler {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        StaticRefs.retain(Strings.describe(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        StaticRefs.retain(Strings.describe(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.unsupportedValue(obj);
    }
}
