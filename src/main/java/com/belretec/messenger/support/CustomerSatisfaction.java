/*
 * Value record of a satisfaction-rating message: its id, response ids, state, seen flag,
 * timestamp, rating type, agent, and four prompt texts. copy builds a new instance from an
 * existing one, always taking the given state, and taking responsesIds and timestamp from the
 * arguments or the source depending on the mask bits. The MessageInfoProvider and MessageEntry
 * getters expose the state, response ids, timestamp, seen flag and id. equals, hashCode and
 * toString each cover all eleven fields.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.List;

public final class CustomerSatisfaction extends MessageModel implements MessageInfoProvider, MessageEntry {
    public final String id;
    public final List responsesIds;
    public final CustomerSatisfactionState state;
    public final boolean isSeen;
    public final String timestamp;
    public final RatingType ratingType;
    public final AgentInfo agentInfo;
    public final String ratingQuestion;
    public final String followUpQuestion;
    public final String inputFieldHint;
    public final String thankYouMessage;

    // Copy of source; mask bit 2 keeps the source's responsesIds, bit 0x10 keeps the source's timestamp
    public static CustomerSatisfaction copy(CustomerSatisfaction source, ArrayList responsesIds, CustomerSatisfactionState state, String timestamp, int mask) {
        // Example: mask 0x12 keeps both the source's responsesIds and its timestamp, so only state
        // changes, while mask 0 takes both from the arguments. Mask bits other than 2 and 0x10 are
        // ignored, and isSeen, id, ratingType, agentInfo and the four texts always come from the
        // source.
        List newResponsesIds;
        if ((mask & 2) != 0) {
            newResponsesIds = source.responsesIds;
        } else {
            newResponsesIds = responsesIds;
        }
        String newTimestamp = (mask & 0x10) != 0 ? source.timestamp : timestamp;
        AgentInfo agentInfo = source.agentInfo;
        String id = source.id;
        // The source's fields go through b90.f again under their names; responsesIds is passed to
        // b90.f only here, never in the constructor.
        b90.f(id, "id");
        b90.f(newResponsesIds, "responsesIds");
        RatingType ratingType = source.ratingType;
        b90.f(ratingType, "ratingType");
        String ratingQuestion = source.ratingQuestion;
        b90.f(ratingQuestion, "ratingQuestion");
        String followUpQuestion = source.followUpQuestion;
        b90.f(followUpQuestion, "followUpQuestion");
        String inputFieldHint = source.inputFieldHint;
        b90.f(inputFieldHint, "inputFieldHint");
        String thankYouMessage = source.thankYouMessage;
        b90.f(thankYouMessage, "thankYouMessage");
        return new CustomerSatisfaction(id, newResponsesIds, state, source.isSeen, newTimestamp, ratingType, agentInfo, ratingQuestion, followUpQuestion, inputFieldHint, thankYouMessage);
    }

    @Override
    public final MessageState getDefaultInstance() {
        return this.state;
    }

    @Override
    public final List getFields() {
        return this.responsesIds;
    }

    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean isSeen() {
        return this.isSeen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerSatisfaction)) {
            return false;
        }
        CustomerSatisfaction customerSatisfaction = (CustomerSatisfaction) obj;
        if (!b90.a(this.id, customerSatisfaction.id)) {
            return false;
        }
        if (!b90.a(this.responsesIds, customerSatisfaction.responsesIds)) {
            return false;
        }
        if (!b90.a(this.state, customerSatisfaction.state)) {
            return false;
        }
        if (this.isSeen != customerSatisfaction.isSeen) {
            return false;
        }
        if (!b90.a(this.timestamp, customerSatisfaction.timestamp)) {
            return false;
        }
        if (this.ratingType != customerSatisfaction.ratingType) {
            return false;
        }
        if (!b90.a(this.agentInfo, customerSatisfaction.agentInfo)) {
            return false;
        }
        if (!b90.a(this.ratingQuestion, customerSatisfaction.ratingQuestion)) {
            return false;
        }
        if (!b90.a(this.followUpQuestion, customerSatisfaction.followUpQuestion)) {
            return false;
        }
        if (!b90.a(this.inputFieldHint, customerSatisfaction.inputFieldHint)) {
            return false;
        }
        return b90.a(this.thankYouMessage, customerSatisfaction.thankYouMessage);
    }

    @Override
    public final int hashCode() {
        int c = Strings.mixListHash(this.id.hashCode() * 31, 31, this.responsesIds);
        int hashCode = this.state.hashCode();
        int i = (((c + hashCode) * 31) + (this.isSeen ? 1 : 0)) * 31;
        String str = this.timestamp;
        int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        int i3 = this.ratingType.hashCode();
        int a = HashingUtil.mixStringHash(HashingUtil.mixStringHash(HashingUtil.mixStringHash(((this.agentInfo.hashCode() + ((i2 + i3) * 31)) * 31) + 0, this.ratingQuestion), this.followUpQuestion), this.inputFieldHint);
        int hashCode2 = this.thankYouMessage.hashCode() + a;
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomerSatisfaction(id=");
        sb.append(this.id);
        sb.append(", responsesIds=");
        sb.append(this.responsesIds);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", isSeen=");
        sb.append(this.isSeen);
        sb.append(", timestamp=");
        sb.append((Object) this.timestamp);
        sb.append(", ratingType=");
        sb.append(this.ratingType);
        sb.append(", agentInfo=");
        sb.append(this.agentInfo);
        sb.append(", ratingQuestion=");
        sb.append(this.ratingQuestion);
        sb.append(", followUpQuestion=");
        sb.append(this.followUpQuestion);
        sb.append(", inputFieldHint=");
        sb.append(this.inputFieldHint);
        sb.append(", thankYouMessage=");
        return CodeHelpers.appendStringChar(sb, this.thankYouMessage, ')');
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Hands id to the MessageModel superclass, then runs b90.f on id, ratingType and the four
     * prompt texts. responsesIds, state, timestamp and agentInfo are stored without that call.
     */
    public CustomerSatisfaction(String id, List responsesIds, CustomerSatisfactionState state, boolean isSeen, String timestamp, RatingType ratingType, AgentInfo agentInfo, String ratingQuestion, String followUpQuestion, String inputFieldHint, String thankYouMessage) {
        super(id);
        b90.f(id, "id");
        b90.f(ratingType, "ratingType");
        b90.f(ratingQuestion, "ratingQuestion");
        b90.f(followUpQuestion, "followUpQuestion");
        b90.f(inputFieldHint, "inputFieldHint");
        b90.f(thankYouMessage, "thankYouMessage");
        this.id = id;
        this.responsesIds = responsesIds;
        this.state = state;
        this.isSeen = isSeen;
        this.timestamp = timestamp;
        this.ratingType = ratingType;
        this.agentInfo = agentInfo;
        this.ratingQuestion = ratingQuestion;
        this.followUpQuestion = followUpQuestion;
        this.inputFieldHint = inputFieldHint;
        this.thankYouMessage = thankYouMessage;
    }
}
