/*
 * Load state holding non-null content data. Equality, hash code and string form all derive from
 * that data alone, so two instances with equal data are interchangeable.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ContentState extends LoadState {
    public final ContentData data;

    public ContentState(ContentData data) {
        super();
        // Rejecting null here lets hashCode call data.hashCode() without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("Content(data=").append(this.data).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentState)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((ContentState) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

}
