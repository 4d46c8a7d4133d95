/*
 * Wraps one StabilitySubject value and prints it with the class's simple name. The abiStability
 * argument is only checked for null.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder6 implements TagInterface {
    public final StabilitySubject value;

    public ValueHolder6(StabilitySubject value, BuildStability abiStability) {
        Intrinsics.checkNotNullParameter(abiStability, "abiStability");
        this.value = value;
    }

    @Override
    public final String toString() {
        return ValueHolder6.class.getSimpleName() + ": " + this.value;
    }
}
