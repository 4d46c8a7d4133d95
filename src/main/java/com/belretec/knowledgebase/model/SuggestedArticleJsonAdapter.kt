package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.lL
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1
import com.belretec.messenger.support.x1
import java.lang.reflect.Constructor

/**
 * Reads and writes SuggestedArticle. The six fields from id to category must be present and
 * non-null; tags and highlights may be absent or null.
 */
class SuggestedArticleJsonAdapter(moshi: Jt0) :
    rb0<SuggestedArticle>() {
    /**
     * Cached on first use so the reflective lookup runs once. Two threads may both look it up and
     * store the same constructor, which is harmless.
     */
    @Volatile
    var constructorRef: Constructor<SuggestedArticle>? = null

    /**
     * The order is binding: each case number in a matches a name's position here, so 0 is id and 7
     * is highlights.
     */
    val options: pc0 = pc0.a(
        "id",
        "title",
        "lastPublishedAt",
        "slug",
        "pinned",
        "category",
        "tags",
        "highlights"
    )

    /**
     * Shared by id, title and slug.
     */
    val stringAdapter: rb0<String> = moshi.c(String::class.java, lL.a, "id")

    val longAdapter: rb0<Long> = moshi.c(Long::class.java, lL.a, "lastPublishedAt")

    val booleanAdapter: rb0<Boolean> = moshi.c(Boolean::class.java, lL.a, "pinned")

    val baseCategoryAdapter: rb0<BaseCategory> = moshi.c(BaseCategory::class.java, lL.a, "category")

    val nullableListOfStringAdapter: rb0<List<String>?> =
        moshi.c(wH1.h(List::class.java, String::class.java), lL.a, "tags")

    val nullableSuggestedArticleAllOfHighlightsAdapter: rb0<SuggestedArticleAllOfHighlights?> =
        moshi.c(SuggestedArticleAllOfHighlights::class.java, lL.a, "highlights")

    override fun a(reader: tc0): SuggestedArticle {
        var id: String? = null
        var title: String? = null
        var lastPublishedAt: Long? = null
        var slug: String? = null
        var pinned: Boolean? = null
        var category: BaseCategory? = null
        var tags: List<String>? = null
        var highlights: SuggestedArticleAllOfHighlights? = null
        // One bit per parameter; a cleared bit means the optional value was read.
        var mask0 = -1

        reader.f()

        while (reader.I()) {
            when (reader.f0(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.h0()
                    reader.i0()
                }
                // An explicit null for a required field throws while reading. An absent field
                // throws only after the object ends.
                0 -> id = stringAdapter.a(reader) ?: throw rj1.m("id", "id", reader)
                1 -> title = stringAdapter.a(reader) ?: throw rj1.m("title", "title", reader)
                2 -> lastPublishedAt = longAdapter.a(reader)
                    ?: throw rj1.m("lastPublishedAt", "lastPublishedAt", reader)
                3 -> slug = stringAdapter.a(reader) ?: throw rj1.m("slug", "slug", reader)
                4 -> pinned = booleanAdapter.a(reader) ?: throw rj1.m("pinned", "pinned", reader)
                5 -> category = baseCategoryAdapter.a(reader)
                    ?: throw rj1.m("category", "category", reader)
                6 -> {
                    // A null tags value is kept as is. Only the mask records that the name
                    // appeared.
                    tags = nullableListOfStringAdapter.a(reader)
                    // Clears bit 6, the position of tags in the constructor.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    highlights = nullableSuggestedArticleAllOfHighlightsAdapter.a(reader)
                    // Clears bit 7, the position of highlights in the constructor.
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }

        reader.i()

        // Starting from -1 and clearing 0x40 and 0x80 gives -1 - 64 - 128 = -193. That happens
        // only when both tags and highlights appeared, even as null.
        if (mask0 == -193) {
            // Both optional values were read: the primary constructor is enough.
            return SuggestedArticle(
                id ?: throw rj1.g("id", "id", reader),
                title ?: throw rj1.g("title", "title", reader),
                lastPublishedAt ?: throw rj1.g("lastPublishedAt", "lastPublishedAt", reader),
                slug ?: throw rj1.g("slug", "slug", reader),
                pinned ?: throw rj1.g("pinned", "pinned", reader),
                category ?: throw rj1.g("category", "category", reader),
                tags,
                highlights
            )
        } else {
            // Some optional values are missing: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<SuggestedArticle> = this.constructorRef
                ?: SuggestedArticle::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    String::class.java,
                    Boolean::class.java,
                    BaseCategory::class.java,
                    List::class.java,
                    SuggestedArticleAllOfHighlights::class.java,
                    Int::class.java,
                    rj1.c
                ).also { this.constructorRef = it }

            // The required fields are checked again. mask0 fills the Int slot, and a still-set bit
            // 6 or 7 marks tags or highlights as never read. The trailing null fills the last
            // slot.
            return localConstructor.newInstance(
                id ?: throw rj1.g("id", "id", reader),
                title ?: throw rj1.g("title", "title", reader),
                lastPublishedAt ?: throw rj1.g("lastPublishedAt", "lastPublishedAt", reader),
                slug ?: throw rj1.g("slug", "slug", reader),
                pinned ?: throw rj1.g("pinned", "pinned", reader),
                category ?: throw rj1.g("category", "category", reader),
                tags,
                highlights,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eight names in the same order as options.
     */
    override fun e(writer: Nc0, value_: SuggestedArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()

        writer.r("id")
        stringAdapter.e(writer, value_.id)
        writer.r("title")
        stringAdapter.e(writer, value_.title)
        writer.r("lastPublishedAt")
        longAdapter.e(writer, value_.lastPublishedAt)
        writer.r("slug")
        stringAdapter.e(writer, value_.slug)
        writer.r("pinned")
        booleanAdapter.e(writer, value_.pinned)
        writer.r("category")
        baseCategoryAdapter.e(writer, value_.category)
        writer.r("tags")
        nullableListOfStringAdapter.e(writer, value_.tags)
        writer.r("highlights")
        nullableSuggestedArticleAllOfHighlightsAdapter.e(writer, value_.highlights)
        writer.g()
    }

    override fun toString(): kotlin.String = x1.n(38, "SuggestedArticle")
}
