/*
 * A credentials-state value wrapping an identification object. equals compares only the
 * identification through Intrinsics.areEqual and hashCode delegates to it, so instances with equal
 * identifications are interchangeable as map keys. toString prints the label
 * Success(identification=...) rather than the class name.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Success2 extends CredentialsState {

    public final ResourceUtils2 identification;

    public Success2(ResourceUtils2 identification) {
        this.identification = identification;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("Success(identification=");
        sb.append(this.identification);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Success2) && Intrinsics.areEqual(this.identification, ((Success2) other).identification);
    }

    @Override
    public final int hashCode() {
        return this.identification.hashCode();
    }
}
