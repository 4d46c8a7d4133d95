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
    public final int unseenMessagesCounter;

    /**
     * Only id and stage are null-checked. organizationName and currentAgentId may be null;
     * hashCode treats them as 0.
     */
    public ConversationState(String str, List list, String str2, String str3, Map map, ConversationStage stage, boolean z, int i) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.conversationId = str;
        this.messages = list;
        this.organizationName = str2;
        this.currentAgentId = str3;
        this.agentsInConversation = map;
        this.stage = stage;
        this.isMessagingAllowed = z;
        this.unseenMessagesCounter = i;
    }

    /**
     * A set mask bit keeps the original: 2 messages, 4 organizationName, 8 currentAgentId, 16
     * agentsInConversation, 32 stage, 64 isMessagingAllowed, 128 unseenMessagesCounter. To change
     * only the counter, pass mask 126 with the new i. conversationId is always kept.
     */
    public static ConversationState copy$default(ConversationState conversationState, List list, String str, String str2, LinkedHashMap linkedHashMap, ConversationStage stage, boolean z, int i, int i3) {
        List list2 = list;
        if ((i3 & 2) != 0) {
            list2 = conversationState.messages;
        }
        String str3 = str;
        if ((i3 & 4) != 0) {
            str3 = conversationState.organizationName;
        }
        String str4 = str2;
        if ((i3 & 8) != 0) {
            str4 = conversationState.currentAgentId;
        }
        Map map2 = linkedHashMap;
        if ((i3 & 16) != 0) {
            map2 = conversationState.agentsInConversation;
        }
        ConversationStage stage2 = stage;
        if ((i3 & 32) != 0) {
            stage2 = conversationState.stage;
        }
        boolean z2 = z;
        if ((i3 & 64) != 0) {
            z2 = conversationState.isMessagingAllowed;
        }
        int i4 = i;
        if ((i3 & 128) != 0) {
            i4 = conversationState.unseenMessagesCounter;
        }
        // Throws NullPointerException for a null conversationState before any field is read.
        conversationState.getClass();
        String str5 = conversationState.conversationId;
        Intrinsics.checkNotNullParameter(str5, "id");
        // The copy rejects null messages or agents, which the constructor would accept.
        Intrinsics.checkNotNullParameter(list2, "messages");
        Intrinsics.checkNotNullParameter(map2, "agentsInConversation");
        Intrinsics.checkNotNullParameter(stage2, "stage");
        return new ConversationState(str5, list2, str3, str4, map2, stage2, z2, i4);
    }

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
        int g = (this.conversationId.hashCode() * 31 + this.messages.hashCode()) * 31;
        String str = this.organizationName;
        int i = 0;
        int hashCode = (g + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.currentAgentId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Field order matches equals, each step multiplied by 31.
        int hashCode2 = (this.stage.hashCode() + ((this.agentsInConversation.hashCode() + ((hashCode + i) * 31)) * 31)) * 31;
        int i2 = this.isMessagingAllowed ? 1 : 0;
        return Integer.hashCode(this.unseenMessagesCounter) + ((hashCode2 + i2) * 31);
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
        // The counter is printed as unseenMessagesFromOtherConversationsCounter, not under its
        // field name.
        sb.append(", unseenMessagesFromOtherConversationsCounter=");
        sb.append(this.unseenMessagesCounter);
        sb.append(')');
        return sb.toString();
    }
}
