/*
 * Immutable parcelable value for one chat input request: conversation and message ids, sender,
 * timestamp, message text, label and an optional placeholder. It passes timestamp to its parent
 * and also keeps its own copy for the getter. It writes every field to a Parcel in constructor
 * order, and it compares, hashes and prints all seven fields.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInputRequest extends ParcelableDescriptor {
    /**
     * Creator that rebuilds instances from a Parcel; it has to read the fields in the same order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChatInputRequest> CREATOR = new ParcelCreator(24);
    public final String conversationId;
    public final String label;
    public final String message;
    public final String messageId;
    public final String placeholder;
    public final ParcelableBase sender;
    public final String timestamp;

    /**
     * Only timestamp and the last argument, stored as placeholder, may be null; the other five are
     * checked and throw at once if null.
     */
    public ChatInputRequest(String conversationId, String messageId, ParcelableBase sender, String timestamp, String message, String label, String str) {
        super(timestamp);
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(label, "label");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.message = message;
        this.label = label;
        this.placeholder = str;
    }

    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final ParcelableBase getSender() {
        return this.sender;
    }

    @Override
    public final String getMessageId() {
        return this.messageId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.conversationId);
        out.writeString(this.messageId);
        out.writeParcelable(this.sender, i);
        out.writeString(this.timestamp);
        out.writeString(this.message);
        out.writeString(this.label);
        out.writeString(this.placeholder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatInputRequest)) {
            return false;
        }
        ChatInputRequest chatInputRequestMessage = (ChatInputRequest) obj;
        if (!Intrinsics.areEqual(this.conversationId, chatInputRequestMessage.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, chatInputRequestMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, chatInputRequestMessage.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, chatInputRequestMessage.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, chatInputRequestMessage.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, chatInputRequestMessage.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.placeholder, chatInputRequestMessage.placeholder);
    }

    @Override
    public final int hashCode() {
        int result = HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId);
        int result2 = (this.sender.hashCode() + result) * 31;
        String timestamp = this.timestamp;
        int result3 = HashingUtil.combine(HashingUtil.combine((result2 + (timestamp == null ? 0 : timestamp.hashCode())) * 31, this.message), this.label);
        String str = this.placeholder;
        return result3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatInputRequest(conversationId=" + this.conversationId + ", messageId=" + this.messageId + ", sender=" + this.sender + ", timestamp=" + ((Object) this.timestamp) + ", message=" + this.message + ", label=" + this.label + ", placeholder=" + this.placeholder + ')';
    }
}
