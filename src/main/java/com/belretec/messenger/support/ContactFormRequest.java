/*
 * Immutable parcelable value holding a conversation id, a message id, a sender and an optional
 * timestamp. The constructor rejects null for the first three through Checks, and only the
 * timestamp may be null. Equality, hashing and toString all cover the four fields. writeToParcel
 * writes them in declared order, so whatever reads the parcel back has to consume them in that
 * same order.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactFormRequest extends ParcelableDescriptor {
    /**
     * Reading back goes through ParcelCreator, which must read conversationId, messageId, sender
     * and timestamp in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ContactFormRequest> CREATOR = new ParcelCreator(28);
    public final String conversationId;
    public final String messageId;
    public final ParcelableBase sender;
    /**
     * The only field left without a null check, so every reader of it, getLabel included, must
     * allow for null.
     */
    public final String timestamp;

    public ContactFormRequest(String conversationId, String messageId, ParcelableBase sender, String timestamp) {
        super(null);
        Checks.checkNotNullParameter(conversationId, "conversationId");
        Checks.checkNotNullParameter(messageId, "messageId");
        Checks.checkNotNullParameter(sender, "sender");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
    }

    /**
     * The accessors expose the fields under the base type's names: label is the timestamp, label2
     * the conversation id, summary the message id and type the sender.
     */
    @Override
    public final String getLabel() {
        return this.timestamp;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactFormRequest)) {
            return false;
        }
        ContactFormRequest contactFormRequest = (ContactFormRequest) obj;
        return Checks.areEqual(this.conversationId, contactFormRequest.conversationId) && Checks.areEqual(this.messageId, contactFormRequest.messageId) && Checks.areEqual(this.sender, contactFormRequest.sender) && Checks.areEqual(this.timestamp, contactFormRequest.timestamp);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with a factor of 31 at each step, in the same order equals compares
        // them. A null timestamp adds 0, so two requests that differ only by one null timestamp
        // and one empty string still compare unequal under equals.
        int combine = HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId);
        int i = (this.sender.hashCode() + combine) * 31;
        String str = this.timestamp;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = Builders.newBuilder("ContactFormRequest(conversationId=");
        sb.append(this.conversationId);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", sender=");
        sb.append(this.sender);
        sb.append(", timestamp=");
        return BindingFactory.appendStringCharObj(sb, this.timestamp, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The message names the parameter "out", not "parcel".
        Checks.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.messageId);
        // writeParcelable also records the sender's class, so the sender comes back as its
        // concrete type and not just as ParcelableBase.
        parcel.writeParcelable(this.sender, i);
        parcel.writeString(this.timestamp);
    }
}
