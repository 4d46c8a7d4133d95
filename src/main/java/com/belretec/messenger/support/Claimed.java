/*
 * Immutable value that pairs a name with an email. The constructor rejects null for either field,
 * and equality, hashing and the text form all use exactly these two fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Claimed extends ClaimBase {
    public final String email;
    public final String name;

    public Claimed(String name, String email) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        this.name = name;
        this.email = email;
    }

    @Override
    public final String toString() {
        // Builds text such as Claimed(name=x, email=y), with the closing parenthesis added after
        // the email.
        StringBuilder builder = StringBuilderFactory.create("Claimed(name=").append(this.name).append(", email=");
        return BindingFactory.appendStringChar(builder, this.email, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Claimed)) {
            return false;
        }
        Claimed claimed = (Claimed) obj;
        if (!Intrinsics.areEqual(this.name, claimed.name) || !Intrinsics.areEqual(this.email, claimed.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the email hash, so equal objects always agree.
        return this.email.hashCode() + (this.name.hashCode() * 31);
    }
}
