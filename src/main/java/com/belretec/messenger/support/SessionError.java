/*
 * Immutable session event that pairs a command id and a timestamp with an optional reason.
 * Equality, hashing and the text form all use these three fields.
 */
package com.belretec.messenger.support;

public final class SessionError extends BaseSessionEvent {
    public final String commandId;
    public final String timestamp;
    public final BaseParcelable reason;

    public SessionError(String commandId, String timestamp, BaseParcelable reason) {
        // The timestamp goes to the base class and is also kept here for getTimestamp, equals and
        // hashCode.
        super(timestamp);
        b90.f(commandId, "commandId");
        b90.f(timestamp, "timestamp");
        this.commandId = commandId;
        this.timestamp = timestamp;
        // reason is stored without any check and may be null; hashCode and toString both allow for
        // that.
        this.reason = reason;
    }

    @Override
    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionError)) {
            return false;
        }
        SessionError sessionError = (SessionError) other;
        return b90.a(this.commandId, sessionError.commandId) && b90.a(this.timestamp, sessionError.timestamp) && b90.a(this.reason, sessionError.reason);
    }

    @Override
    public final int hashCode() {
        int hash = yL1.a(this.commandId.hashCode() * 31, this.timestamp);
        // A null reason adds 0 to the hash instead of calling hashCode on it.
        return (this.reason == null ? 0 : this.reason.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("SessionError(commandId=");
        sb.append(this.commandId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", reason=");
        // StringBuilder prints a null reason as the text null.
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }
}
