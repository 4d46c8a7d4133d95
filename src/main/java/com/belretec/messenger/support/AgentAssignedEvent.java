/*
 * Immutable value for an agent being assigned to a conversation, holding agent id, display name,
 * avatar URL, timestamp and conversation id. The timestamp is also passed to the parent as its
 * label and is what getLabel returns, and getConversationId serves the Conversational contract.
 * Equality, hashing and toString all cover the five fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class AgentAssignedEvent extends IdentifiedLabel implements Conversational {
    public final String agentId;
    public final String avatarUrl;
    public final String conversationId;
    public final String name;
    public final String timestamp;

    public AgentAssignedEvent(String agentId, String name, String avatarUrl, String timestamp, String conversationId) {
        super(timestamp);
        // Only agentId, name and conversationId are checked here; avatarUrl and timestamp may be
        // null, so equals uses Intrinsics.areEqual and hashCode counts a null as 0.
        NullChecks.checkParameters(agentId, "agentId", name, "name", conversationId, "conversationId");
        this.agentId = agentId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.timestamp = timestamp;
        this.conversationId = conversationId;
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
        if (!(other instanceof AgentAssignedEvent)) {
            return false;
        }
        AgentAssignedEvent agentAssignedEvent = (AgentAssignedEvent) other;
        if (!Intrinsics.areEqual(this.agentId, agentAssignedEvent.agentId) || !Intrinsics.areEqual(this.name, agentAssignedEvent.name) || !Intrinsics.areEqual(this.avatarUrl, agentAssignedEvent.avatarUrl) || !Intrinsics.areEqual(this.timestamp, agentAssignedEvent.timestamp) || !Intrinsics.areEqual(this.conversationId, agentAssignedEvent.conversationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order agentId, name, avatarUrl, timestamp, conversationId with
        // a factor of 31 between steps. agentId and conversationId are dereferenced directly
        // because the constructor checks them, while a null avatarUrl or timestamp adds 0.
        int hashCode = this.agentId.hashCode();
        int partial = HashCodes.mix(hashCode * 31, this.name);
        String str = this.avatarUrl;
        int i2 = 0;
        int hashCode2;
        if (str == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str.hashCode();
        }
        int i3 = (partial + hashCode2) * 31;
        String str2 = this.timestamp;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return this.conversationId.hashCode() + ((i3 + i2) * 31);
    }

    @Override
    public final String toString() {
        // The optional fields are appended as objects, so an absent one prints as null, e.g.
        // avatarUrl=null, timestamp=null.
        StringBuilder sb = StringBuilders.of("AgentAssigned(agentId=");
        sb.append(this.agentId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatarUrl=");
        sb.append((Object) this.avatarUrl);
        sb.append(", timestamp=");
        sb.append((Object) this.timestamp);
        sb.append(", conversationId=");
        return Texts.concat(sb, this.conversationId, ')');
    }
}
