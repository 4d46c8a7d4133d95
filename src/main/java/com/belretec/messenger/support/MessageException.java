package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends BaseMessageException {
    public MessageException(String message) {
        // Rejects a null message before it reaches the superclass.
        Intrinsics.checkNotNullParameter(message, "message");
        super(message);
    }
}
