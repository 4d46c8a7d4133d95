/*
 * Immutable, parcelable record of a satisfaction-rating prompt inside a conversation: ids, sender,
 * optional timestamp, rating type and the texts shown around the rating. Equality and hashing
 * cover all nine fields, so two requests match only when every value matches. writeToParcel fixes
 * the field order that the CREATOR's reading side must follow, and several supertype accessors
 * simply expose individual fields.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerSatisfactionRequest extends ParcelableDescriptor {
    /**
     * Android finds this static CREATOR by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<CustomerSatisfactionRequest> CREATOR = new ParcelCreator2(0);
    public final String conversationId;
    public final String followUpQuestion;
    public final String inputFieldHint;
    public final String messageId;
    public final RatingType ratingType;
    public final String ratingQuestion;
    public final ParcelableBase sender;
    public final String thankYouMessage;
    public final String timestamp;

    /**
     * Only timestamp may be null; ratingType is not checked here, yet hashCode and writeToParcel
     * dereference it, so callers must pass a value.
     */
    public CustomerSatisfactionRequest(String conversationId, String messageId, ParcelableBase sender, String timestamp, RatingType ratingType, String ratingQuestion, String followUpQuestion, String inputFieldHint, String thankYouMessage) {
        super(null);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(ratingQuestion, "ratingQuestion");
        Intrinsics.checkNotNullParameter(followUpQuestion, "followUpQuestion");
        Intrinsics.checkNotNullParameter(inputFieldHint, "inputFieldHint");
        Intrinsics.checkNotNullParameter(thankYouMessage, "thankYouMessage");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.ratingType = ratingType;
        this.ratingQuestion = ratingQuestion;
        this.followUpQuestion = followUpQuestion;
        this.inputFieldHint = inputFieldHint;
        this.thankYouMessage = thankYouMessage;
    }

    @Override
    public final String getLabel() {
        // Backed by the nullable timestamp, so callers of getLabel must handle null.
        return timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerSatisfactionRequest)) {
            return false;
        }
        CustomerSatisfactionRequest other = (CustomerSatisfactionRequest) o;
        if (!Intrinsics.areEqual(this.conversationId, other.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, other.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough here.
        if (this.ratingType != other.ratingType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingQuestion, other.ratingQuestion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followUpQuestion, other.followUpQuestion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputFieldHint, other.inputFieldHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thankYouMessage, other.thankYouMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getSummary() {
        return messageId;
    }

    @Override
    public final ParcelableBase getType() {
        return sender;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in the same order equals compares them, multiplying the running value
        // by 31 between fields (visible on the sender and timestamp steps), so reordering fields
        // changes every hash.
        int hash = HashCodeUtils.combine(this.conversationId.hashCode() * 31, this.messageId);
        int senderHash = (this.sender.hashCode() + hash) * 31;
        String timestamp = this.timestamp;
        // A null timestamp contributes 0, matching equals, which treats two null timestamps as
        // equal.
        int timestampHash = (senderHash + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        int questionsHash = HashCodeUtils.combine(HashCodeUtils.combine(HashCodeUtils.combine((this.ratingType.hashCode() + timestampHash) * 31, this.ratingQuestion), this.followUpQuestion), this.inputFieldHint);
        return this.thankYouMessage.hashCode() + questionsHash;
    }

    @Override
    public final String toString() {
        // Prints all nine fields as name=value pairs in constructor order after the class name.
        return StringBuilderUtils.appendAndClose(StringBuilderFactory.create("CustomerSatisfactionRequest(conversationId=").append(this.conversationId).append(", messageId=").append(this.messageId)
                .append(", sender=").append(this.sender).append(", timestamp=").append((Object) this.timestamp).append(", ratingType=")
                .append(this.ratingType).append(", ratingQuestion=").append(this.ratingQuestion).append(", followUpQuestion=").append(this.followUpQuestion)
                .append(", inputFieldHint=").append(this.inputFieldHint).append(", thankYouMessage="), this.thankYouMessage, ')');
    }

    @Override
    public final String getLabel2() {
        return conversationId;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is the wire format: the CREATOR must read conversationId, messageId, sender,
        // timestamp, ratingType, then the four texts, in exactly this sequence.
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
        parcel.writeParcelable(this.sender, flags);
        // Parcel.writeString accepts null, so an absent timestamp round-trips as null.
        parcel.writeString(this.timestamp);
        // The enum travels as its constant name, so the reader must resolve it by name; a constant
        // renamed between write and read would fail to resolve.
        parcel.writeString(this.ratingType.name());
        parcel.writeString(this.ratingQuestion);
        parcel.writeString(this.followUpQuestion);
        parcel.writeString(this.inputFieldHint);
        parcel.writeString(this.thankYouMessage);
    }
}
