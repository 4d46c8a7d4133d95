/*
 * Error handler whose one shared instance rejects every value; initializing the class first
 * registers two Encodable descriptions with TypeUtils.
 */
package com.belretec.messenger.support;

public final class ErrorThrowingHandler2 implements ErrorHandler {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        TypeUtils.register(Strings.describe(Encodable.class, new ComponentFactory(1, EncodingMode.DEFAULT)));
        TypeUtils.register(Strings.describe(Encodable.class, new ComponentFactory(2, EncodingMode.DEFAULT)));
    }

    // Always fails for the given value.
    @Override
    public final void handleError(Object obj, Object obj2) {
        // The second argument is ignored, and the thrown object is whatever
        // Strings.unsupportedValue builds for the first.
        throw Strings.unsupportedValue(obj);
    }
}
