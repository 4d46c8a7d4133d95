/*
 * Holds a received system chat message as an immutable value: id, timestamp and text must be
 * non-null, while contentType may be null. copy builds a new message that can change only the
 * three display flags. equals, hashCode and toString cover all seven fields, so copies with the
 * same values compare equal.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class SystemReceivedMessage extends MessageModel implements TypedMarker, ChatListItem {
    public final boolean avatarVisible;
    public final String contentType;
    public final String id;
    public final boolean isSeen;
    public final String text;
    public final String timestamp;
    public final boolean timestampVisible;

    public SystemReceivedMessage(String str, String str2, boolean z, boolean z2, boolean z3, String str3, String str4) {
        // The id is handed to MessageModel before the null checks run.
        super(str);
        NullChecks.checkParams(str, "id", str2, "timestamp", str3, "text");
        this.id = str;
        this.timestamp = str2;
        this.isSeen = z;
        this.timestampVisible = z2;
        this.avatarVisible = z3;
        this.text = str3;
        this.contentType = str4;
    }

    // Copies the message; bits 4, 8 and 16 of i keep the current flag values instead of the given ones
    public static SystemReceivedMessage copy(SystemReceivedMessage systemReceivedMessage, boolean z, boolean z2, boolean z3, int i) {
        String str = systemReceivedMessage.id;
        String str2 = systemReceivedMessage.timestamp;
        // Example: i = 20 sets bits 4 and 16, so isSeen and avatarVisible come from the original
        // and only z2 is applied. Bits 1 and 2 change nothing, because id and timestamp are always
        // copied.
        if ((i & 4) != 0) {
            z = systemReceivedMessage.isSeen;
        }
        boolean z4 = z;
        if ((i & 8) != 0) {
            z2 = systemReceivedMessage.timestampVisible;
        }
        boolean z5 = z2;
        if ((i & 16) != 0) {
            z3 = systemReceivedMessage.avatarVisible;
        }
        boolean z6 = z3;
        String str3 = systemReceivedMessage.text;
        String str4 = systemReceivedMessage.contentType;
        // getClass here only forces a NullPointerException when the source message is null.
        systemReceivedMessage.getClass();
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "timestamp");
        Intrinsics.checkNotNullParameter(str3, "text");
        return new SystemReceivedMessage(str, str2, z4, z5, z6, str3, str4);
    }

    /**
     * getTimestamp, isSeenFlag and getId return the stored fields for the implemented interfaces
     * and superclass.
     */
    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemReceivedMessage)) {
            return false;
        }
        SystemReceivedMessage systemReceivedMessage = (SystemReceivedMessage) obj;
        // Strings are compared with areEqual, which treats two nulls as equal, so a null
        // contentType on both sides matches.
        if (!Intrinsics.areEqual(this.id, systemReceivedMessage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, systemReceivedMessage.timestamp)) {
            return false;
        }
        if (this.isSeen != systemReceivedMessage.isSeen) {
            return false;
        }
        if (this.timestampVisible != systemReceivedMessage.timestampVisible) {
            return false;
        }
        if (this.avatarVisible != systemReceivedMessage.avatarVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, systemReceivedMessage.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, systemReceivedMessage.contentType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiply-by-31 steps, with booleans counting as 1 or 0; a
        // null contentType adds 0, matching equals.
        int a2 = HashingUtil.combine(this.id.hashCode() * 31, this.timestamp);
        int seen = this.isSeen ? 1 : 0;
        int i2 = (a2 + seen) * 31;
        int stampVisible = this.timestampVisible ? 1 : 0;
        int i3 = (i2 + stampVisible) * 31;
        int avatar = this.avatarVisible ? 1 : 0;
        int a3 = HashingUtil.combine((i3 + avatar) * 31, this.text);
        String str = this.contentType;
        return a3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is SystemReceived rather than the class name.
        StringBuilder a2 = StringBuilderFactory.create("SystemReceived(id=");
        a2.append(this.id);
        a2.append(", timestamp=");
        a2.append(this.timestamp);
        a2.append(", isSeen=");
        a2.append(this.isSeen);
        a2.append(", timestampVisible=");
        a2.append(this.timestampVisible);
        a2.append(", avatarVisible=");
        a2.append(this.avatarVisible);
        a2.append(", text=");
        a2.append(this.text);
        a2.append(", contentType=");
        return CodeHelpers.appendStringCharObj(a2, this.contentType, ')');
    }

    @Override
    public final boolean isSeenFlag() {
        return this.isSeen;
    }

    @Override
    public final String getId() {
        return this.id;
    }
}
