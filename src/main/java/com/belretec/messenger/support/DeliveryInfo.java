/*
 * Value pairing delivery details with a method string, built from a bitmask that records which of
 * the two fields a decoder read. equals, hashCode and toString all use both fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryInfo {
    public static final DeliveryInfoCompanion Companion = new DeliveryInfoCompanion();
    public final DeliveryDetails details;
    public final String method;

    public DeliveryInfo(int seen0, DeliveryDetails details, String method) {
        // Both fields must have been read
        if (3 != (seen0 & 3)) {
            // For example, seen0 = 1 means only details was read: 1 & 3 = 1, not 3, so the missing
            // fields are reported against DeliveryInfoSerializer.descriptor; the throw after it
            // runs only if report returns.
            MissingFields.report(seen0, 3, DeliveryInfoSerializer.descriptor);
            throw null;
        }
        this.details = details;
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryInfo)) {
            return false;
        }
        Object obj = other;
        if (!Intrinsics.areEqual(this.details, ((DeliveryInfo) obj).details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, ((DeliveryInfo) obj).method)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so they must be non-null; details hash 2 and method hash 5
        // give 2 * 31 + 5 = 67.
        return (this.details.hashCode() * 31) + this.method.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.closeWith(new StringBuilder("DeliveryInfo(details=").append(this.details).append(", method="), this.method, ')');
    }
}
