/*
 * Value holding an article's id, its title and an optional list of title highlight strings in
 * final fields. Equality, hashing and the text form are all derived from these three fields.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeBaseArticle {
    public final String id;
    public final String title;
    public final List<String> titleHighlight;

    @Override
    public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof KnowledgeBaseArticle) {
            final KnowledgeBaseArticle article = (KnowledgeBaseArticle)o;
            final String id = article.id;
			// Fields are compared with null-aware equality, so two articles with null highlight
			// lists are equal when their id and title match.
			if (Intrinsics.areEqual((Object)this.id, (Object)id) && Intrinsics.areEqual((Object)this.title, (Object)article.title) && Intrinsics.areEqual((Object)this.titleHighlight, (Object)article.titleHighlight)) {
				return true;
			}
		}
		return false;
    }

    @Override
    public final int hashCode() {
		// The constructor guarantees id and title are non-null, so only titleHighlight needs a
		// null guard; a null list adds 0.
		final int hashCode = HashCodes.combine(this.id.hashCode() * 31, this.title);
		final List<String> titleHighlight = this.titleHighlight;
        int highlightHash = 0;
		if (titleHighlight != null) {
			highlightHash = titleHighlight.hashCode();
		}
		return hashCode + highlightHash;
    }

    @Override
    public final String toString() {
        // Produces text of the form KnowledgeBaseArticle(id=..., title=..., titleHighlight=...).
        // The helper appends the list and the closing parenthesis.
        final StringBuilder newBuilder = StringBuilderFactory.newBuilder("KnowledgeBaseArticle(id=");
		newBuilder.append(this.id);
		newBuilder.append(", title=");
		newBuilder.append(this.title);
		newBuilder.append(", titleHighlight=");
		return Strings.appendListAndClose(newBuilder, this.titleHighlight, ')');
    }

    /**
     * id and title must be non-null. titleHighlight may be null and is stored as passed.
     */
    public KnowledgeBaseArticle(final String id, final String title, final List<String> titleHighlight) {
		Intrinsics.checkNotNullParameter((Object)id, "id");
		Intrinsics.checkNotNullParameter((Object)title, "title");
		this.id = id;
		this.title = title;
		this.titleHighlight = titleHighlight;
    }
}
