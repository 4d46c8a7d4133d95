/*
 * Exception whose constructor rejects a null message before passing it on to BaseMessageException.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends BaseMessageException {
    public MessageException(String message) {
        super(checkedMessage(message));
    }

    private static String checkedMessage(String message) {
        // Throws for a null message, naming the parameter message in the error.
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }
}
