/*
 * Immutable parcelable record of a score reply within a conversation: ids, a sender, a timestamp,
 * the id of the message being answered, an integer score and an optional comment. The getters
 * inherited from ParcelableDescriptor map onto these fields. equals, hashCode and toString cover
 * all seven fields. writeToParcel defines the wire order, and reading through CREATOR has to
 * follow that order.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomerSatisfactionResponse extends ParcelableDescriptor {

    public static final Parcelable.Creator<CustomerSatisfactionResponse> CREATOR = new ParcelCreator2(1);
    public final String comment;

    public final String conversationId;

    public final String messageId;
    public final int score;

    public final String replyToMessageWithId;

    public final ParcelableBase sender;
    public final String timestamp;

    /**
     * conversationId, messageId, sender and replyToMessageWithId are rejected when null; timestamp
     * and comment may be null.
     */
    public CustomerSatisfactionResponse(String conversationId, String messageId, ParcelableBase sender, String timestamp, String replyToMessageWithId, int score, String comment) {
        super(null);
        BaseHolder.checkParameterIsNotNull(conversationId, "conversationId");
        BaseHolder.checkParameterIsNotNull(messageId, "messageId");
        BaseHolder.checkParameterIsNotNull(sender, "sender");
        BaseHolder.checkParameterIsNotNull(replyToMessageWithId, "replyToMessageWithId");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.replyToMessageWithId = replyToMessageWithId;
        this.score = score;
        this.comment = comment;
    }

    /**
     * getSummary returns messageId, getLabel the nullable timestamp, getLabel2 conversationId, and
     * getType the sender.
     */
    @Override
    public final String getSummary() {
        return this.messageId;
    }

    @Override
    public final String getLabel() {
        return this.timestamp;
    }

    @Override
    public final String getLabel2() {
        return this.conversationId;
    }

    @Override
    public final ParcelableBase getType() {
        return this.sender;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // copes with a null timestamp or comment, and score is compared by value.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerSatisfactionResponse)) {
            return false;
        }
        CustomerSatisfactionResponse customerSatisfactionResponse = (CustomerSatisfactionResponse) obj;
        String str = customerSatisfactionResponse.conversationId;
        if (!BaseHolder.areEqual(this.conversationId, str)) {
            return false;
        }
        if (!BaseHolder.areEqual(this.messageId, customerSatisfactionResponse.messageId)) {
            return false;
        }
        if (!BaseHolder.areEqual(this.sender, customerSatisfactionResponse.sender)) {
            return false;
        }
        if (!BaseHolder.areEqual(this.timestamp, customerSatisfactionResponse.timestamp)) {
            return false;
        }
        if (!BaseHolder.areEqual(this.replyToMessageWithId, customerSatisfactionResponse.replyToMessageWithId)) {
            return false;
        }
        if (this.score != customerSatisfactionResponse.score) {
            return false;
        }
        return BaseHolder.areEqual(this.comment, customerSatisfactionResponse.comment);
    }

    @Override
    public final int hashCode() {
        // Folds in each field with a factor of 31 and uses 0 for a null timestamp or comment, so
        // two objects that are equal under equals produce the same hash.
        int hash = HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId);
        int withSender = (this.sender.hashCode() + hash) * 31;
        String timestamp = this.timestamp;
        int withReply = HashingUtil.combine((withSender + (timestamp == null ? 0 : timestamp.hashCode())) * 31, this.replyToMessageWithId);
        int withScore = HashMixer.mix(this.score, withReply, 31);
        String comment = this.comment;
        return withScore + (comment != null ? comment.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor order and ends with the comment and a
        // closing parenthesis.
        StringBuilder builder = StringBuilderFactory.create("CustomerSatisfactionResponse(conversationId=");
        builder.append(this.conversationId);
        builder.append(", messageId=");
        builder.append(this.messageId);
        builder.append(", sender=");
        builder.append(this.sender);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", replyToMessageWithId=");
        builder.append(this.replyToMessageWithId);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(", comment=");
        return BindingFactory.appendClosing(builder, this.comment, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format: conversationId, messageId, sender, timestamp,
        // replyToMessageWithId, score, comment; reordering breaks reading of parcels written by
        // older code paths in the same order.
        BaseHolder.checkParameterIsNotNull(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
        // writeParcelable records the sender's class name, so the reader can recreate its concrete
        // type.
        parcel.writeParcelable(this.sender, i);
        parcel.writeString(this.timestamp);
        parcel.writeString(this.replyToMessageWithId);
        parcel.writeInt(this.score);
        parcel.writeString(this.comment);
    }
}
