/*
 * Immutable value describing a session: its id, the first session's id, an index and a start
 * timestamp. Equality, hashing and the text form are all built from these four fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final int sessionIndex;
    public final long sessionStartTimestampUs;
    public final String sessionId;
    public final String firstSessionId;

    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        // Both ids are required; a null id throws before any field is set.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails that = (SessionDetails) other;
        // areEqual compares the ids by value and accepts nulls, although the constructor already
        // rejects them.
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(this.firstSessionId, that.firstSessionId)) return false;
        if (this.sessionIndex != that.sessionIndex) return false;
        return this.sessionStartTimestampUs == that.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals, in the same order, with multiplier 31, so equal
        // objects hash alike.
        int result = sessionId.hashCode();
        result = result * 31 + firstSessionId.hashCode();
        result = result * 31 + sessionIndex;
        result = result * 31 + Long.hashCode(sessionStartTimestampUs);
        return result;
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId + ", sessionIndex=" + sessionIndex + ", sessionStartTimestampUs=" + sessionStartTimestampUs + ")";
    }
}
