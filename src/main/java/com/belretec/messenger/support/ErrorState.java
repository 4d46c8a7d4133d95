/*
 * SealedBase variant carrying a reason string, with equality and hash based on that string alone.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends SealedBase {

    public final String reason;

    public ErrorState(String reason) {
        // Rejects null at construction, which lets hashCode call reason.hashCode() without
        // guarding against null.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Error(reason=" + this.reason + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (Intrinsics.areEqual(this.reason, errorState.reason)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }
}
