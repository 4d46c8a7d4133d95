/*
 * compareTo always yields 0 because it compares ErrorSeverity.ERROR with itself. An argument of
 * another type throws ClassCastException at the cast.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorSeverityOrder implements Comparable {

    @Override
    public int compareTo(Object other) {
        Intrinsics.f((ErrorSeverityOrder) other, "other");
        ErrorSeverity errorSeverity = ErrorSeverity.ERROR;
        return errorSeverity.compareTo(errorSeverity);
    }
}
