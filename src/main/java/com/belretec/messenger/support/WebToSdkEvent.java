/*
 * Holds a named event with a text body, built by a serialization constructor whose bitmask records
 * which fields were present. Equality, hashing and toString all use both name and body.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class WebToSdkEvent {
    public static final WebToSdkEventCompanion Companion = new WebToSdkEventCompanion();
    public final String body;
    public final String name;

    public WebToSdkEvent(String str, int seenMask, String str2) {
        // name is required; body falls back to an empty string when absent
        if (1 != (seenMask & 1)) {
            // Reports the fields missing from the mask, using the serializer's descriptor.
            SerializationChecks.throwMissingFields(seenMask, 1, WebToSdkEventSerializer.descriptor);
            throw null;
        }
        this.name = str;
        if ((seenMask & 2) == 0) {
            this.body = "";
        } else {
            this.body = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebToSdkEvent)) {
            return false;
        }
        WebToSdkEvent webToSdkEvent = (WebToSdkEvent) obj;
        if (!Intrinsics.areEqual(this.name, webToSdkEvent.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, webToSdkEvent.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name times 31 plus body matches equals, which compares both fields.
        int hashCode = this.name.hashCode() * 31;
        return this.body.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "WebToSdkEvent(name=" + this.name + ", body=" + this.body + ")";
    }
}
