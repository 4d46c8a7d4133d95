/*
 * Immutable event value for a submitted contact-form reply: response id, id of the message replied
 * to, message text, and optional email and name. The constructor passes the first three with their
 * names to ParameterChecks.checkNotNull, while email and name may be null. equals, hashCode and
 * toString all cover the same five fields, so two events holding equal values compare equal and
 * hash alike.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ContactFormResponseSubmitted extends MessengerEvent {
    public final String email;
    public final String message;
    public final String name;
    public final String responseId;
    public final String replyToMessageId;

    public ContactFormResponseSubmitted(String responseId, String replyToMessageId, String message, String email, String name) {
        super();
        // hashCode calls hashCode on responseId directly, so these three arguments must be
        // non-null, unlike email and name.
        ParameterChecks.checkNotNull(responseId, "responseId", replyToMessageId, "replyToMessageId", message, "message");
        this.responseId = responseId;
        this.replyToMessageId = replyToMessageId;
        this.message = message;
        this.email = email;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; the field checks below then run in constructor order and stop at the
        // first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactFormResponseSubmitted)) {
            return false;
        }
        Object obj = other;
        if (!Intrinsics.areEqual(this.responseId, ((ContactFormResponseSubmitted) obj).responseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyToMessageId, ((ContactFormResponseSubmitted) obj).replyToMessageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ContactFormResponseSubmitted) obj).message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ((ContactFormResponseSubmitted) obj).email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((ContactFormResponseSubmitted) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // responseId's hash times 31 is folded with replyToMessageId and then message through
        // HashingUtil.combine, and email and name follow with null counting as 0: for example,
        // with both null the result is combined * 31.
        int combined = HashingUtil.combine(HashingUtil.combine(this.responseId.hashCode() * 31, this.replyToMessageId), this.message);
        String email = this.email;
        int hash = (combined + (email == null ? 0 : email.hashCode())) * 31;
        String name = this.name;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order; the name value and the closing parenthesis are
        // handed to StringHelpers.endWith to finish the text.
        return StringHelpers.endWith(StringBuilderFactory.create("ContactFormResponseSubmitted(responseId=").append(this.responseId).append(", replyToMessageId=").append(this.replyToMessageId)
                .append(", message=").append(this.message).append(", email=").append(this.email).append(", name="), this.name, ')');
    }
}
