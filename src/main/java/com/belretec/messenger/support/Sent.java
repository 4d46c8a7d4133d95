/*
 * A message status carrying a non-null timestamp string. equals and hashCode depend only on the
 * timestamp, so two separate instances with the same timestamp are equal and hash alike. toString
 * renders it as Sent(timestamp=...).
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Sent extends MessageStatus {

    public final String timestamp;

    public Sent(String timestamp) {
        super();
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(StringBuilderFactory.newBuilder("Sent(timestamp="), this.timestamp, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Sent) && Intrinsics.areEqual(this.timestamp, ((Sent) other).timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }
}
