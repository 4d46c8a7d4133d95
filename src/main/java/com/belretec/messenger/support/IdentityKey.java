/*
 * Pairs an object with an int slot as a key that matches the object by reference instead of by
 * equals.
 */
package com.belretec.messenger.support;

public final class IdentityKey {
    public final ReferenceTarget reference;
    public final int slot;

    public IdentityKey(ReferenceTarget referenceTarget, int i) {
        this.reference = referenceTarget;
        this.slot = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.reference == identityKey.reference && this.slot == identityKey.slot;
    }

    public final int hashCode() {
        // The hash is built from the identity hash rather than hashCode, to stay consistent with
        // the == test in equals. For example, identity hash 3 and slot 2 give 3 * 65535 + 2 =
        // 196607.
        return System.identityHashCode(this.reference) * 65535 + this.slot;
    }
}
