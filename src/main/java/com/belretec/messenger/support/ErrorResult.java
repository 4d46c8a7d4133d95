/*
 * A value object carrying a non-null failure reason. Two instances are equal exactly when their
 * reasons are equal, the hash comes from the reason alone, and toString renders the value as
 * Error(reason=...).
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends AbstractTag {

    public final String reason;
    
    public ErrorResult(final String reason) {
        super();
        // Rejecting null here is what lets hashCode call reason.hashCode with no null check.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        final ErrorResult errorResult = (ErrorResult)o;
        return Intrinsics.areEqual(this.reason, errorResult.reason);
    }
    
    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder s = new StringBuilder();
        s.append("Error(reason=");
        s.append(this.reason);
        s.append(')');
        return s.toString();
    }
}
