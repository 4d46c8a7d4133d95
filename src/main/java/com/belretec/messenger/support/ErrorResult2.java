/*
 * Error outcome carrying a conversation load failure reason, with value semantics over that single
 * field. equals compares the reasons with !=, so two results are equal only when they hold the
 * same reason instance. hashCode delegates to the reason and throws if the reason is null, and
 * toString prints Error(reason=...).
 */
package com.belretec.messenger.support;

public final class ErrorResult2 extends AbstractMarker {
    public final ConversationLoadError reason;

    public ErrorResult2(ConversationLoadError reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(reason=").append(this.reason).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorResult2)) {
            return false;
        } else {
            ErrorResult2 result = (ErrorResult2) other;
            if (this.reason != result.reason) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }
}
