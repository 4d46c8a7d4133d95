/*
 * Immutable Parcelable record of a chat menu answer. It holds the conversation and message ids,
 * the sender, an optional timestamp, the message being replied to and the chosen option id. equals
 * and hashCode cover all six fields. writeToParcel emits them in declaration order, and the
 * CREATOR has to read them back in that same order.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMenuResponse extends ParcelableDescriptor {
    public static final Parcelable.Creator<ChatMenuResponse> CREATOR = new ParcelCreator(27);
    public final String chosenOptionId;
    public final String conversationId;
    public final String messageId;
    public final String replyToMessageWithId;
    public final ParcelableBase sender;
    public final String timestamp;

    /**
     * Every argument except timestamp is null-checked, so timestamp is the only field that can
     * hold null.
     */
    public ChatMenuResponse(String conversationId, String messageId, ParcelableBase sender, String timestamp, String replyToMessageWithId, String chosenOptionId) {
        super(null);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(replyToMessageWithId, "replyToMessageWithId");
        Intrinsics.checkNotNullParameter(chosenOptionId, "chosenOptionId");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.replyToMessageWithId = replyToMessageWithId;
        this.chosenOptionId = chosenOptionId;
    }

    @Override
    public String getLabel() {
        return this.timestamp;
    }

    @Override
    public ParcelableBase getType() {
        return this.sender;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMenuResponse)) {
            return false;
        }
        ChatMenuResponse other = (ChatMenuResponse) obj;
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
        if (!Intrinsics.areEqual(this.replyToMessageWithId, other.replyToMessageWithId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chosenOptionId, other.chosenOptionId)) {
            return false;
        }
        return true;
    }

    @Override
    public String getSummary() {
        return this.messageId;
    }

    @Override
    public int hashCode() {
        int partial = HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId);
        int hash = (this.sender.hashCode() + partial) * 31;
        String timestamp = this.timestamp;
        int combined = HashingUtil.combine((hash + (timestamp == null ? 0 : timestamp.hashCode())) * 31, this.replyToMessageWithId);
        return this.chosenOptionId.hashCode() + combined;
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(StringBuilderFactory.create("ChatMenuResponse(conversationId=").append(this.conversationId)
                .append(", messageId=").append(this.messageId)
                .append(", sender=").append(this.sender)
                .append(", timestamp=").append(this.timestamp)
                .append(", replyToMessageWithId=").append(this.replyToMessageWithId)
                .append(", chosenOptionId="), this.chosenOptionId, ')');
    }

    @Override
    public String getLabel2() {
        return this.conversationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
        parcel.writeParcelable(this.sender, i);
        parcel.writeString(this.timestamp);
        parcel.writeString(this.replyToMessageWithId);
        parcel.writeString(this.chosenOptionId);
    }
}
