/*
 * Immutable value carrying a single isForce flag. Equality, hashing and toString depend on that
 * flag alone.
 */
package com.belretec.messenger.support;

public final class ScrollRequest {
    public final boolean isForce;

    public ScrollRequest(boolean z) {
        this.isForce = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollRequest)) {
            return false;
        }
        return this.isForce == ((ScrollRequest) obj).isForce;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so two equal requests always hash the same.
        boolean z = this.isForce;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return ErrorFactory.appendBooleanChar(new StringBuilder("ScrollRequest(isForce="), this.isForce, ')');
    }
}
