/*
 * A value object for a conversation event that carries a conversation id and an id. The id is
 * handed to IdentifiedLabel and also kept as timestamp, which getLabel returns. Equality, hashing
 * and toString use only these two fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class AgentAssignmentRequested extends IdentifiedLabel implements Conversational {
    public final String conversationId;
    public final String timestamp;

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final String getLabel() {
        return this.timestamp;
    }

    public AgentAssignmentRequested(String conversationId, String id) {
        super(id);
        // The check runs after super(id), so a null conversationId is rejected only after the
        // superclass has received the id.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        this.conversationId = conversationId;
        this.timestamp = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentAssignmentRequested)) {
            return false;
        }
        AgentAssignmentRequested other = (AgentAssignmentRequested) obj;
        if (!Intrinsics.areEqual(this.conversationId, other.conversationId)) {
            return false;
        }
        return Intrinsics.areEqual(this.timestamp, other.timestamp);
    }

    @Override
    public final int hashCode() {
        // conversationId was checked non-null in the constructor but timestamp was not, so a null
        // timestamp hashes as 0. For example, ("c", null) gives "c".hashCode() * 31.
        int result = this.conversationId.hashCode() * 31;
        return result + (this.timestamp == null ? 0 : this.timestamp.hashCode());
    }

    @Override
    public final String toString() {
        return "AgentAssignmentRequested(conversationId=" + this.conversationId + ", timestamp=" + this.timestamp + ')';
    }
}
