/*
 * Immutable parcelable value describing one message attachment: the conversation and message it
 * belongs to, its sender, URL, name, content type, byte size, checksum and a timestamp. The
 * timestamp is also handed to the ParcelableDescriptor superclass and is the only reference field
 * that may be null. The superclass accessors map onto sender, timestamp, conversation id and
 * message id. equals and hashCode cover all nine fields, and writeToParcel emits them in a fixed
 * order that any reader must follow.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Attachment extends ParcelableDescriptor {
    public static final Parcelable.Creator<Attachment> CREATOR = new ParcelCreator(23);
    public final String checksum;
    public final String contentType;
    public final String conversationId;
    public final String messageId;
    public final String name;
    public final ParcelableBase sender;
    public final long size;
    public final String timestamp;
    public final String url;

    public Attachment(String str, String str2, ParcelableBase parcelableBase, String str3, String str4, String str5, long j, String str6, String str7) {
        // The timestamp is passed up before any null check and is never checked, so it may be
        // null; hashCode and equals handle that case.
        super(str7);
        Intrinsics.checkNotNullParameter(str, "conversationId");
        Intrinsics.checkNotNullParameter(str2, "messageId");
        Intrinsics.checkNotNullParameter(parcelableBase, "sender");
        Intrinsics.checkNotNullParameter(str3, "url");
        Intrinsics.checkNotNullParameter(str4, "name");
        Intrinsics.checkNotNullParameter(str5, "contentType");
        Intrinsics.checkNotNullParameter(str6, "checksum");
        this.conversationId = str;
        this.messageId = str2;
        this.sender = parcelableBase;
        this.url = str3;
        this.name = str4;
        this.contentType = str5;
        this.size = j;
        this.checksum = str6;
        this.timestamp = str7;
    }

    @Override
    public ParcelableBase getType() {
        return this.sender;
    }

    @Override
    public String getLabel() {
        return this.timestamp;
    }

    @Override
    public String getLabel2() {
        return this.conversationId;
    }

    @Override
    public String getSummary() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "Attachment(conversationId=" + this.conversationId + ", messageId=" + this.messageId + ", sender=" + this.sender + ", url=" + this.url + ", name=" + this.name + ", contentType=" + this.contentType + ", size=" + this.size + ", checksum=" + this.checksum + ", timestamp=" + this.timestamp + ')';
    }

    @Override
    public int hashCode() {
        // Fields are chained in constructor order, starting from conversationId.hashCode() * 31,
        // folding in messageId, adding the sender hash, then folding in url and name.
        int iCombine = HashingUtil.combine(HashingUtil.combine((this.sender.hashCode() + HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId)) * 31, this.url), this.name);
        // size enters through BindingFactory.hashLong after contentType and before checksum.
        int iHashLong = HashingUtil.combine(BindingFactory.hashLong(HashingUtil.combine(iCombine, this.contentType), 31, this.size), this.checksum);
        String str3 = this.timestamp;
        // A null timestamp contributes 0 instead of throwing.
        return iHashLong + (str3 == null ? 0 : str3.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment)) {
            return false;
        }
        Attachment attachment = (Attachment) obj;
        // Intrinsics.areEqual tolerates null, which matters only for timestamp; size is compared
        // as a primitive long.
        return Intrinsics.areEqual(this.conversationId, attachment.conversationId) && Intrinsics.areEqual(this.messageId, attachment.messageId) && Intrinsics.areEqual(this.sender, attachment.sender) && Intrinsics.areEqual(this.url, attachment.url) && Intrinsics.areEqual(this.name, attachment.name) && Intrinsics.areEqual(this.contentType, attachment.contentType) && this.size == attachment.size && Intrinsics.areEqual(this.checksum, attachment.checksum) && Intrinsics.areEqual(this.timestamp, attachment.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout: a reader must take conversationId, messageId, sender,
        // url, name, contentType, size, checksum and timestamp in exactly this sequence, or every
        // later field is misread.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
        parcel.writeParcelable(this.sender, i);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeString(this.contentType);
        parcel.writeLong(this.size);
        parcel.writeString(this.checksum);
        parcel.writeString(this.timestamp);
    }
}
