/*
 * Failure result holding a non-null Throwable; the constructor rejects null, and equality, hash
 * code and the Error(reason=...) text all derive from that reason alone.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState2 extends ResultState {

    public final Throwable reason;

    public ErrorState2(Throwable reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState2)) {
            return false;
        }
        // Two error states are equal when their reasons are equal, whatever wrapper instances hold
        // them.
        Throwable other = ((ErrorState2) o).reason;
        return Intrinsics.areEqual(this.reason, other);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }
}
