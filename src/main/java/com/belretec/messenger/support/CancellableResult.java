/*
 * Immutable pair of a result value and a one-argument function, with value equality. Two instances
 * are equal when both results (null-aware via Intrinsics.areEqual) and both functions are equal.
 * The hash is 31 times the result hash plus the function hash, with a null result counting as 0.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object obj, Function1 function1) {
        this.result = obj;
        this.onCancellation = function1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellableResult)) {
            return false;
        }
        CancellableResult cancellableResult = (CancellableResult) obj;
        return Intrinsics.areEqual(this.result, cancellableResult.result) && Intrinsics.areEqual(this.onCancellation, cancellableResult.onCancellation);
    }

    public final int hashCode() {
        Object obj = this.result;
        // Example: a null result and a function hashing to 5 give 0 * 31 + 5 = 5, so equal pairs
        // always produce equal hashes.
        return this.onCancellation.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
