/*
 * Immutable value type holding one VerificationState, with equality and hashing derived solely
 * from it.
 */
package com.belretec.messenger.support;

public final class ConnectedState extends PlaceholderBase {

    public final VerificationState verificationState;

    public ConnectedState(VerificationState verificationState) {
        super();
        NullChecks.checkNotNullParameter(verificationState, "verificationState");
        this.verificationState = verificationState;
    }

    public final String toString() {
        // Renders as Connected(verificationState=<value>).
        return StringBuilderFactory.newBuilder("Connected(verificationState=").append(this.verificationState).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses == on the field, so two instances are equal only when they hold the very same
        // VerificationState object.
        return (other instanceof ConnectedState) && this.verificationState == ((ConnectedState) other).verificationState;
    }

    public final int hashCode() {
        return this.verificationState.hashCode();
    }
}
