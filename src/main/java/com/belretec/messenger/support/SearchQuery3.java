/*
 * Immutable value holding a session token, a company id and an article search body, with equality,
 * hashing and text form built from all three fields.
 */
package com.belretec.messenger.support;

import com.belretec.knowledgebase.model.FindArticlesPost;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQuery3 {
    public final String sessionToken;
    public final String companyId;
    public final FindArticlesPost body;

    public SearchQuery3(String sessionToken, String companyId, FindArticlesPost body) {
        // Both strings go through a check before being stored, while body is not checked and may
        // be null.
        Intrinsics.f(sessionToken, "sessionToken");
        Intrinsics.f(companyId, "companyId");
        this.sessionToken = sessionToken;
        this.companyId = companyId;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchQuery3)) {
            return false;
        }
        SearchQuery3 searchQuery = (SearchQuery3) obj;
        String str = searchQuery.sessionToken;
        return Intrinsics.a(this.sessionToken, str) && Intrinsics.a(this.companyId, searchQuery.companyId) && Intrinsics.a(this.body, searchQuery.body);
    }

    @Override
    public final int hashCode() {
        // The token hash is multiplied by 31 and combined with the company id, and the body adds
        // its hash, or 0 when null, so equal queries hash alike.
        int b = HashingUtil.combine(this.sessionToken.hashCode() * 31, this.companyId);
        return (this.body == null ? 0 : this.body.hashCode()) + b;
    }

    @Override
    public final String toString() {
        // Renders e.g. SearchQuery(sessionToken=t, companyId=c, body=null).
        StringBuilder sb = StringBuilderFactory.create("SearchQuery(sessionToken=");
        sb.append(this.sessionToken);
        sb.append(", companyId=");
        sb.append(this.companyId);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(')');
        return sb.toString();
    }
}
