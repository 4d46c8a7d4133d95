/*
 * Carries one chat reply as an immutable, parcelable value. Six final fields are set once in the
 * constructor, compared field by field in equals and hashCode, and written to a Parcel in a fixed
 * order. The base-class accessors return these fields under the base class's own names, so
 * getLabel yields the timestamp, getLabel2 the conversation id, getSummary the message id and
 * getType the sender.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChatInputResponse extends ParcelableDescriptor {

    /**
     * Whatever reads a parcel through this creator must consume the fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChatInputResponse> CREATOR = new ParcelCreator(25);
    public final String answer;

    public final String conversationId;

    public final String messageId;

    public final String replyToMessageWithId;

    public final ParcelableBase sender;
    /**
     * The only field not passed to b90.f in the constructor, so getLabel can return null; hashCode
     * turns a null timestamp into 0, and toString appends it as an Object.
     */
    public final String timestamp;

    public ChatInputResponse(String conversationId, String messageId, ParcelableBase sender, String timestamp, String replyToMessageWithId, String answer) {
        super(null);
        b90.f(conversationId, "conversationId");
        b90.f(messageId, "messageId");
        b90.f(sender, "sender");
        b90.f(replyToMessageWithId, "replyToMessageWithId");
        b90.f(answer, "answer");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.replyToMessageWithId = replyToMessageWithId;
        this.answer = answer;
    }

    @Override
    public final String getLabel() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatInputResponse)) {
            return false;
        }
        ChatInputResponse other = (ChatInputResponse) o;
        // Checks conversationId, messageId, sender, timestamp, replyToMessageWithId and answer in
        // turn, stopping at the first mismatch; hashCode folds in the same six fields.
        if (!b90.a(this.conversationId, other.conversationId)) {
            return false;
        }
        if (!b90.a(this.messageId, other.messageId)) {
            return false;
        }
        if (!b90.a(this.sender, other.sender)) {
            return false;
        }
        if (!b90.a(this.timestamp, other.timestamp)) {
            return false;
        }
        if (!b90.a(this.replyToMessageWithId, other.replyToMessageWithId)) {
            return false;
        }
        if (!b90.a(this.answer, other.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getLabel2() {
        return this.conversationId;
    }

    @Override
    public final String getSummary() {
        return this.messageId;
    }

    @Override
    public final ParcelableBase getType() {
        return this.sender;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals: conversationId's hash times 31 is combined
        // with messageId, the sender hash is added and the sum multiplied by 31, then the
        // timestamp hash (0 when null) is added, multiplied by 31 and combined with
        // replyToMessageWithId, and answer's hash is added last.
        int combined = HashingUtil.combineHash(this.conversationId.hashCode() * 31, this.messageId);
        int senderHash = (this.sender.hashCode() + combined) * 31;
        String timestampValue = this.timestamp;
        return this.answer.hashCode() + HashingUtil.combineHash((senderHash + (timestampValue == null ? 0 : timestampValue.hashCode())) * 31, this.replyToMessageWithId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("ChatInputResponse(conversationId=");
        builder.append(this.conversationId);
        builder.append(", messageId=");
        builder.append(this.messageId);
        builder.append(", sender=");
        builder.append(this.sender);
        builder.append(", timestamp=");
        builder.append((Object) this.timestamp);
        builder.append(", replyToMessageWithId=");
        builder.append(this.replyToMessageWithId);
        builder.append(", answer=");
        return StringBuilderFinisher.finish(builder, this.answer, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The write order is conversationId, messageId, sender, timestamp, replyToMessageWithId,
        // answer; sender goes through writeParcelable with the same flags, and any reordering must
        // be matched on the reading side.
        b90.f(out, "out");
        out.writeString(this.conversationId);
        out.writeString(this.messageId);
        out.writeParcelable(this.sender, i);
        out.writeString(this.timestamp);
        out.writeString(this.replyToMessageWithId);
        out.writeString(this.answer);
    }
}
