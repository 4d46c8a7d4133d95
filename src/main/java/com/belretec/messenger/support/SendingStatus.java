/*
 * Message status with no state, used through its shared INSTANCE.
 */
package com.belretec.messenger.support;

public final class SendingStatus extends MessageStatus {
    public static final SendingStatus INSTANCE = new SendingStatus();
}
