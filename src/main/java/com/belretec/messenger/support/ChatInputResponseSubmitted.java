/*
 * Carries the answer a user submitted to a chat input request as an immutable event, with value
 * equality over its three strings. The constructor passes each argument and its field name to a
 * shared null check before storing it, and hashCode calls methods on the fields directly.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInputResponseSubmitted extends MessengerEvent {
    public final String answer;
    public final String replyToMessageId;
    public final String responseId;

    public ChatInputResponseSubmitted(String str, String str2, String str3) {
        // Arguments are paired with their field names in the same order they are assigned below:
        // responseId, replyToMessageId, answer.
        MessengerLog.checkNotNullFields(str, "responseId", str2, "replyToMessageId", str3, "answer");
        this.responseId = str;
        this.replyToMessageId = str2;
        this.answer = str3;
    }

    public final int hashCode() {
        // responseId's hash times 31 is mixed with replyToMessageId, then answer's hash is added.
        // It covers the same three fields that equals compares, so change both together.
        return this.answer.hashCode() + HashHelper.mix(this.responseId.hashCode() * 31, this.replyToMessageId);
    }

    public final String toString() {
        StringBuilder sb = BuilderHelper.of("ChatInputResponseSubmitted(responseId=");
        sb.append(this.responseId);
        sb.append(", replyToMessageId=");
        sb.append(this.replyToMessageId);
        sb.append(", answer=");
        return StringHelper.appendClosing(sb, this.answer, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatInputResponseSubmitted)) {
            return false;
        }
        ChatInputResponseSubmitted chatInputResponseSubmitted = (ChatInputResponseSubmitted) obj;
        // Fields are checked in constructor order, and the first mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.responseId, chatInputResponseSubmitted.responseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyToMessageId, chatInputResponseSubmitted.replyToMessageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, chatInputResponseSubmitted.answer)) {
            return false;
        }
        return true;
    }
}
