/*
 * Value object for a sent message, identified by message id, timestamp and conversation id.
 * Equality, hashing and the text form all use these three strings, and the timestamp also serves
 * as the label given to the superclass.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSentEvent extends IdentifiedLabel implements Conversational {

    public final String messageId;

    public final String timestamp;

    public final String conversationId;

    public MessageSentEvent(String messageId, String timestamp, String conversationId) {
        // The timestamp is passed up before the null checks below run.
        super(timestamp);
        // All three values are rejected when null, which hashCode relies on because it calls
        // hashCode on two of them.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.conversationId = conversationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSentEvent)) {
            return false;
        }
        MessageSentEvent messageSentEvent = (MessageSentEvent) obj;
        // Two events are equal only when all three strings match.
        if (!Intrinsics.areEqual(this.messageId, messageSentEvent.messageId) || !Intrinsics.areEqual(this.timestamp, messageSentEvent.timestamp) || !Intrinsics.areEqual(this.conversationId, messageSentEvent.conversationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final String getLabel() {
        return this.timestamp;
    }

    @Override
    public final int hashCode() {
        // Mixes the message id's hash times 31 with the timestamp through HashingUtil.combine,
        // then adds the conversation id's hash.
        return this.conversationId.hashCode() + HashingUtil.combine(this.messageId.hashCode() * 31, this.timestamp);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageSent(messageId=");
        sb.append(this.messageId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", conversationId=");
        sb.append(this.conversationId);
        sb.append(')');
        return sb.toString();
    }
}
