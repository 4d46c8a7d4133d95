/*
 * Immutable value holding a conversation id, a timestamp and a kind. The id is what getId returns,
 * while the timestamp is passed to the IdentifiedLabel superclass and returned as the label.
 * equals, hashCode and toString cover all three fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationEnded extends IdentifiedLabel implements Conversational {
    public final String conversationId;
    public final TerminalKind kind;
    public final String timestamp;

    /**
     * Only conversationId and kind are null-checked here; timestamp is not, so it may be null, and
     * hashCode and toString both handle that.
     */
    public ConversationEnded(String conversationId, String timestamp, TerminalKind kind) {
        super(timestamp);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public final String getId() {
        return this.conversationId;
    }

    @Override
    public final String getLabel() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationEnded)) {
            return false;
        }
        ConversationEnded other = (ConversationEnded) o;
        if (!Intrinsics.areEqual(this.conversationId, other.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
            return false;
        }
        return this.kind == other.kind;
    }

    /**
     * Combines fields as (idHash * 31 + timestampHash) * 31 + kindHash, using 0 for a null
     * timestamp; for example, id hash 2, a null timestamp and kind hash 5 give (62 + 0) * 31 + 5 =
     * 1927.
     */
    public final int hashCode() {
        int hashCode = this.conversationId.hashCode() * 31;
        String str = this.timestamp;
        return this.kind.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConversationEnded(conversationId=");
        sb.append(this.conversationId);
        sb.append(", timestamp=");
        sb.append((Object) this.timestamp);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(')');
        return sb.toString();
    }
}
