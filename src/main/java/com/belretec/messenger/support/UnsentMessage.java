/*
 * Pairs a conversation id with the message waiting to be sent to it, as a value object: equality,
 * hash code and string form all use both fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class UnsentMessage {
    public final String conversationId;
    public final Labeled outgoingMessage;

    public UnsentMessage(String conversationId, Labeled outgoingMessage) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.conversationId = conversationId;
        this.outgoingMessage = outgoingMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsentMessage)) {
            return false;
        }
        UnsentMessage unsentMessage = (UnsentMessage) obj;
        return Intrinsics.areEqual(this.conversationId, unsentMessage.conversationId) && Intrinsics.areEqual(this.outgoingMessage, unsentMessage.outgoingMessage);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the id hash plus the message hash, the usual two-field
        // scheme, so equal pairs hash alike.
        return this.outgoingMessage.hashCode() + (this.conversationId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UnsentMessage(conversationId=" + this.conversationId + ", outgoingMessage=" + this.outgoingMessage + ')';
    }
}
