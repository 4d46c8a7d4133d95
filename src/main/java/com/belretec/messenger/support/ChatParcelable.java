/*
 * Wraps one ConversationQuery as a navigation destination that Android can pass through a Parcel.
 * Equality and hashing depend only on that query, and writing to a parcel stores only the query,
 * so the Creator has nothing else to restore.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatParcelable extends NavDestination {
    /**
     * Android uses this Creator to rebuild instances from a parcel. Its reading side lives in
     * DestinationCreator.
     */
    public static final Parcelable.Creator<ChatParcelable> CREATOR = new DestinationCreator(2);
    public final ConversationQuery conversation;

    public ChatParcelable(ConversationQuery conversationQuery) {
        this.conversation = conversationQuery;
    }

    @Override
    public final String toString() {
        return "Chat(conversationParcelable=" + this.conversation + ')';
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the only parceled content is the nested Parcelable, with no file
        // descriptors flagged here.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatParcelable)) {
            return false;
        }
        return Intrinsics.a(this.conversation, ((ChatParcelable) obj).conversation);
    }

    @Override
    public final int hashCode() {
        ConversationQuery conversationQuery = this.conversation;
        // A null conversation hashes to 0.
        return conversationQuery == null ? 0 : conversationQuery.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.f(parcel, "out");
        // The write flags are passed unchanged to the nested query.
        parcel.writeParcelable(this.conversation, i);
    }
}
