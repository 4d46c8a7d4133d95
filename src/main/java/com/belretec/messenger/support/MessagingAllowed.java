/*
 * Value object for one conversation, carrying a conversation id and an optional timestamp. The
 * timestamp is also returned as the label and passed to the IdentifiedLabel superclass. equals and
 * hashCode both cover the two fields, so instances with the same id and timestamp are
 * interchangeable as map keys.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingAllowed extends IdentifiedLabel implements Conversational {
    public final String conversationId;
    public final String timestamp;

    public MessagingAllowed(String conversationId, String timestamp) {
        super(timestamp);
        // conversationId must be non-null; timestamp may be null.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.conversationId = conversationId;
        this.timestamp = timestamp;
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagingAllowed)) {
            return false;
        }
        MessagingAllowed messagingAllowed = (MessagingAllowed) other;
        if (!Intrinsics.areEqual(conversationId, messagingAllowed.conversationId)) {
            return false;
        }
        return Intrinsics.areEqual(timestamp, messagingAllowed.timestamp);
    }

    @Override
    public final int hashCode() {
        int hashCode = conversationId.hashCode() * 31;
        String str = timestamp;
        // A null timestamp hashes as 0, consistent with areEqual treating two null timestamps as
        // equal; for example, id "c1" with a null timestamp hashes to "c1".hashCode() * 31.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessagingAllowed(conversationId=");
        sb.append(conversationId);
        sb.append(", timestamp=");
        return BindingFactory.appendWithSuffix(sb, timestamp, ')');
    }
}
