/*
 * A string value kept as its content, with a flag that decides whether toString quotes it through
 * JsonStrings.printQuoted. Equality and hashing use the flag and the text. cause is always null
 * here.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class TextBody extends PrimitiveValue {
    public final boolean prettyPrint;
    public final ValueDescriptor cause;
    public final String body;

    public TextBody(String body, boolean prettyPrint) {
        super();
        Intrinsics.checkNotNullParameter(body, "body");
        this.prettyPrint = prettyPrint;
        this.cause = null;
        // toString on a String returns that same text, so body holds exactly the argument.
        this.body = body.toString();
    }

    @Override
    public final String getContent() {
        return this.body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another TextBody can be equal.
        if (obj == null || TextBody.class != obj.getClass()) {
            return false;
        }
        TextBody textBody = (TextBody) obj;
        if (this.prettyPrint != textBody.prettyPrint) {
            return false;
        }
        return Intrinsics.areEqual(this.body, textBody.body);
    }

    @Override
    public final int hashCode() {
        // For example, with prettyPrint true this adds Boolean.hashCode(true) * 31, that is 1231 *
        // 31 = 38161, to the body's hash.
        return this.body.hashCode() + (Boolean.hashCode(this.prettyPrint) * 31);
    }

    @Override
    public final String toString() {
        String text = this.body;
        // Only a prettyPrint value is wrapped in quotes by printQuoted. Otherwise the raw text is
        // returned unchanged.
        if (this.prettyPrint) {
            StringBuilder builder = new StringBuilder();
            JsonStrings.printQuoted(builder, text);
            text = builder.toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        }
        return text;
    }
}
