/*
 * Immutable value holding an article's id, title and body, none of them null, with equality,
 * hashing and a text form all built from the three fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetails {

    public final String id;
    public final String title;
    public final String body;

    /**
     * A null argument is rejected before any field is set, so later hashCode and toString calls
     * never see null.
     */
    public ArticleDetails(String id, String title, String body) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleDetails)) {
            return false;
        }
        ArticleDetails articleDetails = (ArticleDetails) obj;
        return Intrinsics.areEqual(this.id, articleDetails.id) && Intrinsics.areEqual(this.title, articleDetails.title) && Intrinsics.areEqual(this.body, articleDetails.body);
    }

    @Override
    public final int hashCode() {
        // Hashes are combined in id, title, body order with multiplier 31: for hashes 1, 2 and 3
        // the result is 3 + (1*31 + 2)*31 = 1026.
        return this.body.hashCode() + (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The result reads ArticleDetails(id=a, title=b, body=c), in the same field order as
        // hashing.
        StringBuilder builder = new StringBuilder("ArticleDetails(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", body=");
        return builder.append(this.body).append(')').toString();
    }
}
