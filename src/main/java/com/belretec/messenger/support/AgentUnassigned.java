/*
 * Immutable event recording that an agent was removed from a conversation. It carries the
 * conversation id, a timestamp and the agent id. The timestamp is also handed to IdentifiedLabel
 * and returned as the label, and equality, hashing and toString all use the same three fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class AgentUnassigned extends IdentifiedLabel implements ConversationEvent {
    public final String timestamp;
    public final String conversationId;
    public final String agentId;

    public AgentUnassigned(String conversationId, String timestamp, String agentId) {
        // The superclass is built from the timestamp before any field below is assigned.
        super(timestamp);
        Intrinsics.f(conversationId, "conversationId");
        Intrinsics.f(timestamp, "timestamp");
        Intrinsics.f(agentId, "agentId");
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.agentId = agentId;
    }

    @Override
    public final String getLabel() {
        return timestamp;
    }

    @Override
    public final String getConversationId() {
        return conversationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AgentUnassigned)) return false;
        AgentUnassigned that = (AgentUnassigned) other;
        // Fields are compared in the order hashCode combines them, so equal events always produce
        // the same hash.
        if (!Intrinsics.a(this.conversationId, that.conversationId)) return false;
        if (!Intrinsics.a(this.timestamp, that.timestamp)) return false;
        return Intrinsics.a(this.agentId, that.agentId);
    }

    @Override
    public final int hashCode() {
        int result = conversationId.hashCode();
        result = result * 31 + timestamp.hashCode();
        return result * 31 + agentId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgentUnassigned(conversationId=");
        sb.append(conversationId);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", agentId=");
        return BindingFactory.appendAndBuild(sb, agentId, ')');
    }
}
