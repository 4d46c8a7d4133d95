/*
 * Immutable snapshot of one conversation: its id, message list, organisation name, current agent,
 * agent map, stage, messaging permission and an unseen counter. A changed snapshot is built as a
 * new instance through copy$default, which keeps the id and takes every other field from the
 * caller or from the source according to a bit mask. equals and hashCode cover all eight fields,
 * so two snapshots are equal only when every field matches.
 */
package com.belretec.messenger.support;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationState {
    public final Map agentsInConversation;
    public final String conversationId;
    public final String currentAgentId;
    public final boolean isMessagingAllowed;
    public final List messages;
    public final String organizationName;
    public final ConversationStage stage;
    /**
     * toString prints this field as unseenMessagesFromOtherConversationsCounter, so logs show that
     * name, not the field name.
     */
    public final int unseenMessagesCounter;

    /**
     * Only id and stage are null-checked here. messages and agentsInConversation are checked in
     * copy$default and dereferenced by hashCode, while organizationName and currentAgentId may be
     * null.
     */
    public ConversationState(String id, List messages, String organizationName, String currentAgentId, Map agentsInConversation, ConversationStage stage, boolean isMessagingAllowed, int unseenMessagesCounter) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.conversationId = id;
        this.messages = messages;
        this.organizationName = organizationName;
        this.currentAgentId = currentAgentId;
        this.agentsInConversation = agentsInConversation;
        this.stage = stage;
        this.isMessagingAllowed = isMessagingAllowed;
        this.unseenMessagesCounter = unseenMessagesCounter;
    }

    /**
     * A set mask bit keeps the original: 2 messages, 4 organizationName, 8 currentAgentId, 16
     * agentsInConversation, 32 stage, 64 isMessagingAllowed, 128 unseenMessagesCounter. To change
     * only the counter, pass mask 126 with the new unseenMessagesCounter. conversationId is always kept.
     */
    public static ConversationState copy$default(ConversationState conversationState, List messages, String organizationName, String currentAgentId, LinkedHashMap agentsInConversation, ConversationStage stage, boolean isMessagingAllowed, int unseenMessagesCounter, int mask) {
        List newMessages = messages;
        if ((mask & 2) != 0) {
            newMessages = conversationState.messages;
        }
        String newOrganizationName = organizationName;
        if ((mask & 4) != 0) {
            newOrganizationName = conversationState.organizationName;
        }
        String newCurrentAgentId = currentAgentId;
        if ((mask & 8) != 0) {
            newCurrentAgentId = conversationState.currentAgentId;
        }
        Map newAgentsInConversation = agentsInConversation;
        if ((mask & 16) != 0) {
            newAgentsInConversation = conversationState.agentsInConversation;
        }
        ConversationStage newStage = stage;
        if ((mask & 32) != 0) {
            newStage = conversationState.stage;
        }
        boolean newIsMessagingAllowed = isMessagingAllowed;
        if ((mask & 64) != 0) {
            newIsMessagingAllowed = conversationState.isMessagingAllowed;
        }
        int newUnseenMessagesCounter = unseenMessagesCounter;
        if ((mask & 128) != 0) {
            newUnseenMessagesCounter = conversationState.unseenMessagesCounter;
        }
        conversationState.getClass();
        String id = conversationState.conversationId;
        Intrinsics.checkNotNullParameter(id, "id");
        // Arguments are checked after the mask is applied, so passing null messages with bit 2
        // clear throws. With bit 2 set the stored list is checked instead.
        Intrinsics.checkNotNullParameter(newMessages, "messages");
        Intrinsics.checkNotNullParameter(newAgentsInConversation, "agentsInConversation");
        Intrinsics.checkNotNullParameter(newStage, "stage");
        return new ConversationState(id, newMessages, newOrganizationName, newCurrentAgentId, newAgentsInConversation, newStage, newIsMessagingAllowed, newUnseenMessagesCounter);
    }

    /**
     * The strings, the list and the map are compared with null-safe equals, stage by reference,
     * and the flag and the counter by value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationState)) {
            return false;
        }
        ConversationState conversationState = (ConversationState) obj;
        if (!Intrinsics.areEqual(this.conversationId, conversationState.conversationId) || !Intrinsics.areEqual(this.messages, conversationState.messages) || !Intrinsics.areEqual(this.organizationName, conversationState.organizationName) || !Intrinsics.areEqual(this.currentAgentId, conversationState.currentAgentId) || !Intrinsics.areEqual(this.agentsInConversation, conversationState.agentsInConversation) || this.stage != conversationState.stage || this.isMessagingAllowed != conversationState.isMessagingAllowed || this.unseenMessagesCounter != conversationState.unseenMessagesCounter) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For an id hash of 1 and a
        // messages hash of 2 this step gives (1*31+2)*31 = 1023. Any field added to equals needs a
        // matching step here.
        int g = (this.conversationId.hashCode() * 31 + this.messages.hashCode()) * 31;
        String organizationName = this.organizationName;
        int i = 0;
        // A null organizationName, like a null currentAgentId below, adds 0.
        int hashCode = (g + (organizationName == null ? 0 : organizationName.hashCode())) * 31;
        String currentAgentId = this.currentAgentId;
        if (currentAgentId != null) {
            i = currentAgentId.hashCode();
        }
        int hashCode2 = (this.stage.hashCode() + ((this.agentsInConversation.hashCode() + ((hashCode + i) * 31)) * 31)) * 31;
        // true adds 1 and false adds 0 before the counter's hash is folded in.
        int messagingAllowed = this.isMessagingAllowed ? 1 : 0;
        return Integer.hashCode(this.unseenMessagesCounter) + ((hashCode2 + messagingAllowed) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConversationState(id=");
        sb.append(this.conversationId);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", organizationName=");
        sb.append(this.organizationName);
        sb.append(", currentAgentId=");
        sb.append(this.currentAgentId);
        sb.append(", agentsInConversation=");
        sb.append(this.agentsInConversation);
        sb.append(", stage=");
        sb.append(this.stage);
        sb.append(", isMessagingAllowed=");
        sb.append(this.isMessagingAllowed);
        sb.append(", unseenMessagesFromOtherConversationsCounter=");
        sb.append(this.unseenMessagesCounter);
        sb.append(')');
        return sb.toString();
    }
}
