/*
 * Immutable value describing a started conversation by its id, timestamp and organization name.
 * Equality, hashing and text form all use those three fields, so two instances built from the same
 * values compare equal and hash alike. The timestamp is also handed to the IdentifiedLabel parent.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationStarted extends IdentifiedLabel implements Conversational {
    public final String conversationId;
    public final String organizationName;
    public final String timestamp;

    public ConversationStarted(String conversationId, String timestamp, String organizationName) {
        super(timestamp);
        // The id and organization name are required, but the timestamp is not checked, so it may
        // be null.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(organizationName, "organizationName");
        this.conversationId = conversationId;
        this.timestamp = timestamp;
        this.organizationName = organizationName;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the id and timestamp through their getters; a null timestamp equals only
        // another null timestamp.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationStarted)) {
            return false;
        }
        ConversationStarted conversationStarted = (ConversationStarted) other;
        if (!Intrinsics.areEqual(getConversationId(), conversationStarted.getConversationId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTimestamp(), conversationStarted.getTimestamp())) {
            return false;
        }
        return Intrinsics.areEqual(this.organizationName, conversationStarted.organizationName);
    }

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31: for hashes a, t and o the result is (a*31 + t)*31 + o, with t
        // taken as 0 when the timestamp is null.
        int result = getConversationId().hashCode() * 31;
        String timestamp = getTimestamp();
        int combined = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        return this.organizationName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Produces text such as ConversationStarted(conversationId=c1, timestamp=t1,
        // organizationName=org).
        StringBuilder sb = StringBuilderFactory.create("ConversationStarted(conversationId=");
        sb.append(getConversationId());
        sb.append(", timestamp=");
        sb.append(getTimestamp());
        sb.append(", organizationName=");
        return BindingFactory.appendWithSuffix(sb, this.organizationName, ')');
    }
}
