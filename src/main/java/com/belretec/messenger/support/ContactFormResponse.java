/*
 * Immutable, parcelable record of one contact form message: conversation and message ids, sender,
 * timestamp, reply target, text, and optional email and name. Equality, hashing and toString cover
 * all eight fields. writeToParcel writes them in a fixed order that the CREATOR must read back
 * identically. The accessor overrides expose the timestamp, conversation id, sender and message id
 * under generic names.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.belretec.messenger.support.b90;

public final class ContactFormResponse extends ParcelableDescriptor {

    /**
     * Rebuilds instances from a Parcel; it has to read the same eight values in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ContactFormResponse> CREATOR = new ParcelableFactory(1);
    public final String conversationId;
    public final String email;
    public final String message;
    public final String messageId;
    public final String name;
    public final String replyToMessageWithId;
    public final ParcelableBase sender;
    public final String timestamp;

    /**
     * timestamp, email and name are the fields that hashCode and toString handle as possibly null.
     */
    public ContactFormResponse(String conversationId, String messageId, ParcelableBase sender, String timestamp, String replyToMessageWithId, String message, String email, String name) {
        super(null);
        b90.f(conversationId, "conversationId");
        b90.f(messageId, "messageId");
        b90.f(sender, "sender");
        b90.f(replyToMessageWithId, "replyToMessageWithId");
        b90.f(message, "message");
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.sender = sender;
        this.timestamp = timestamp;
        this.replyToMessageWithId = replyToMessageWithId;
        this.message = message;
        this.email = email;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactFormResponse)) {
            return false;
        }
        ContactFormResponse contactFormResponse = (ContactFormResponse) obj;
        String otherConversationId = contactFormResponse.conversationId;
        String ownConversationId = this.conversationId;
        if (!b90.a(ownConversationId, otherConversationId)) {
            return false;
        }
        if (!b90.a(this.messageId, contactFormResponse.messageId)) {
            return false;
        }
        if (!b90.a(this.sender, contactFormResponse.sender)) {
            return false;
        }
        if (!b90.a(this.timestamp, contactFormResponse.timestamp)) {
            return false;
        }
        if (!b90.a(this.replyToMessageWithId, contactFormResponse.replyToMessageWithId)) {
            return false;
        }
        if (!b90.a(this.message, contactFormResponse.message)) {
            return false;
        }
        if (!b90.a(this.email, contactFormResponse.email)) {
            return false;
        }
        if (!b90.a(this.name, contactFormResponse.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same eight fields. conversationId and sender are
        // dereferenced directly, while timestamp, email and name add 0 when null.
        int combined = HashingUtil.combine(this.conversationId.hashCode() * 31, this.messageId);
        int withSender = (this.sender.hashCode() + combined) * 31;
        String timestamp = this.timestamp;
        int withMessage = HashingUtil.combine(HashingUtil.combine((withSender + (timestamp == null ? 0 : timestamp.hashCode())) * 31, this.replyToMessageWithId), this.message);
        String email = this.email;
        int withEmail = (withMessage + (email == null ? 0 : email.hashCode())) * 31;
        String name = this.name;
        // For example, when name is null the result is just withEmail, the running sum times 31.
        return withEmail + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces ContactFormResponse(conversationId=..., ..., name=...) with the fields in
        // declaration order; a null timestamp or email prints as null.
        StringBuilder builder = StringBuilderFactory.create("ContactFormResponse(conversationId=");
        builder.append(this.conversationId);
        builder.append(", messageId=");
        builder.append(this.messageId);
        builder.append(", sender=");
        builder.append(this.sender);
        builder.append(", timestamp=");
        builder.append((Object) this.timestamp);
        builder.append(", replyToMessageWithId=");
        builder.append(this.replyToMessageWithId);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", email=");
        builder.append((Object) this.email);
        builder.append(", name=");
        return BindingFactory.appendStringCharObj(builder, this.name, ')');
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
    public final String getSummary() {
        return this.messageId;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        b90.f(out, "out");
        out.writeString(this.conversationId);
        out.writeString(this.messageId);
        out.writeParcelable(this.sender, i);
        out.writeString(this.timestamp);
        out.writeString(this.replyToMessageWithId);
        out.writeString(this.message);
        out.writeString(this.email);
        out.writeString(this.name);
    }
}
