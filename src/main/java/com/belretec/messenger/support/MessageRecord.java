/*
 * Mutable parcelable record of one message: ids, sender, size, read flag, content type, payload,
 * expiry, receipt, version and metadata. It is built field by field or copied from another record.
 * The copy is shallow, so sender and the EventParcel objects are shared with the source.
 * writeToParcel uses a tagged layout in which each field carries a numeric id, bracketed by
 * beginObject and finishObject.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageRecord extends ParcelableBase2 {
    public static final Parcelable.Creator<MessageRecord> CREATOR = new ParcelableFactory(29);
    public String conversationId;
    public String contentType;
    public long expiresAt;
    public boolean isRead;
    public final EventParcel metadata;
    public final EventParcel payload;
    public EventParcel receipt;
    public UserAttribute sender;
    public long sizeBytes;
    public String messageId;
    public final long version;

    public MessageRecord(MessageRecord copyFrom) {
        // The source is checked for null before any of its fields are read.
        NullChecks.checkNotNull(copyFrom);
        this.conversationId = copyFrom.conversationId;
        this.messageId = copyFrom.messageId;
        this.sender = copyFrom.sender;
        this.sizeBytes = copyFrom.sizeBytes;
        this.isRead = copyFrom.isRead;
        this.contentType = copyFrom.contentType;
        this.payload = copyFrom.payload;
        this.expiresAt = copyFrom.expiresAt;
        this.receipt = copyFrom.receipt;
        this.version = copyFrom.version;
        this.metadata = copyFrom.metadata;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // Each field is written with its id and, for primitives, its byte size.
        int iB = ParcelWriter.beginObject(destination, 20293);
        // Ids 2 to 12 follow the field order here; the id given to a field is what identifies it
        // in the parcel, so an id must not be changed or reused.
        ParcelWriter.writeString(destination, 2, this.conversationId);
        ParcelWriter.writeString(destination, 3, this.messageId);
        ParcelWriter.writeParcelable(destination, 4, this.sender, flags);
        long j = this.sizeBytes;
        // The header's size of 8 matches the long written right after it; the header must come
        // first.
        ParcelWriter.writeHeader(destination, 5, 8);
        destination.writeLong(j);
        boolean zIsRead = this.isRead;
        // The boolean is stored as a 4-byte int: 1 for true, 0 for false.
        ParcelWriter.writeHeader(destination, 6, 4);
        destination.writeInt(zIsRead ? 1 : 0);
        ParcelWriter.writeString(destination, 7, this.contentType);
        ParcelWriter.writeParcelable(destination, 8, this.payload, flags);
        long j2 = this.expiresAt;
        ParcelWriter.writeHeader(destination, 9, 8);
        destination.writeLong(j2);
        ParcelWriter.writeParcelable(destination, 10, this.receipt, flags);
        long j3 = this.version;
        ParcelWriter.writeHeader(destination, 11, 8);
        destination.writeLong(j3);
        ParcelWriter.writeParcelable(destination, 12, this.metadata, flags);
        // finishObject takes the position returned by beginObject, so the two calls must pair
        // around all field writes.
        ParcelWriter.finishObject(destination, iB);
    }

    /**
     * Stores the references as given, with no null checks, unlike the copy constructor.
     */
    public MessageRecord(String str, String str2, UserAttribute userAttribute, long j, boolean z, String str3, EventParcel eventParcel, long j2, EventParcel eventParcel2, long j3, EventParcel eventParcel3) {
        this.conversationId = str;
        this.messageId = str2;
        this.sender = userAttribute;
        this.sizeBytes = j;
        this.isRead = z;
        this.contentType = str3;
        this.payload = eventParcel;
        this.expiresAt = j2;
        this.receipt = eventParcel2;
        this.version = j3;
        this.metadata = eventParcel3;
    }
}
