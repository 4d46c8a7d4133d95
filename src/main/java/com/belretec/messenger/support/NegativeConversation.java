/*
 * Wraps a possibly null conversation as a ConversationAction value whose text, equality and hash
 * depend only on that conversation.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeConversation extends ConversationAction {
    public final Conversation conversation;

    public NegativeConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Example: a null conversation prints "Negative(conversation=null)".
     */
    @Override
    public final String toString() {
        return StringBuilderFactory.create("Negative(conversation=").append(this.conversation).append(')').toString();
    }

    /**
     * areEqual treats two null conversations as equal, so two empty wrappers are equal as well.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NegativeConversation)) {
            return false;
        }
        Conversation conversation = this.conversation;
        NegativeConversation negativeConversation = (NegativeConversation) obj;
        return Intrinsics.areEqual(conversation, negativeConversation.conversation);
    }

    @Override
    public final int hashCode() {
        Conversation conversation = this.conversation;
        // Returning 0 for null keeps the hash consistent with equals, which matches two null
        // conversations.
        if (conversation == null) {
            return 0;
        }
        return conversation.hashCode();
    }
}
