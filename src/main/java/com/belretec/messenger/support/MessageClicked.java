/*
 * Action carrying the id of a clicked message, compared and hashed by that id alone, so two clicks
 * on the same message are equal.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MessageClicked extends MessengerAction {

    public final String messageId;

    public MessageClicked(String str) {
        super();
        // Null ids are rejected here, which lets hashCode call messageId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(str, "messageId");
        this.messageId = str;
    }

    public final String toString() {
        // Produces MessageClicked(messageId=<id>).
        return BindingFactory.appendStringChar(StringBuilderFactory.create("MessageClicked(messageId="), this.messageId, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageClicked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, ((MessageClicked) obj).messageId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.messageId.hashCode();
    }
}
