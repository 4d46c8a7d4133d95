/*
 * Converts SuggestedArticle to and from a JSON object using Moshi. fromJson matches each key
 * against options and hands the value to a type-specific adapter obtained from the Moshi instance
 * passed to the constructor, keeping results in locals. Six values must be present and non-null,
 * while tags and highlights are optional and tracked in the mask0 bitmask. After the object is
 * closed, the article is built either through the primary constructor or through a constructor
 * found by reflection and cached in constructorRef. toJson writes all eight keys back in the same
 * order that options lists them.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.belretec.messenger.support.buildAdapterName
import java.lang.reflect.Constructor

class SuggestedArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedArticle>() {
    @Volatile
    var constructorRef: Constructor<SuggestedArticle>? = null

    /**
     * The order is binding: each case number in fromJson matches a name's position here, so 0 is id and 7
     * is highlights.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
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
     * This one adapter decodes id, title and slug; the "id" argument is only the field name Moshi
     * can report if the lookup fails.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastPublishedAt")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pinned")

    val baseCategoryAdapter: JsonAdapter<BaseCategory> = moshi.adapter(BaseCategory::class.java, emptySet(), "category")

    val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    val nullableSuggestedArticleAllOfHighlightsAdapter: JsonAdapter<SuggestedArticleAllOfHighlights?> =
        moshi.adapter(SuggestedArticleAllOfHighlights::class.java, emptySet(), "highlights")

    override fun fromJson(reader: JsonReader): SuggestedArticle {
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

        // Throws if the next token is not an object, so a JSON array or primitive never reaches
        // the loop.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key throws here, but an absent key is only caught
                // after the loop; a repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> lastPublishedAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader)
                3 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                4 -> pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                5 -> category = baseCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                6 -> {
                    // An explicit JSON null is accepted and still clears bit 6, so "tags": null
                    // yields null rather than whatever default the constructor would supply.
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // Same rule as tags, using bit 7: a present null counts as read.
                    highlights = nullableSuggestedArticleAllOfHighlightsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 0x40 and 0x80 cleared is 0xFFFFFF3F, which is -193, so this branch runs
        // only when both optional keys appeared; with only tags present, mask0 is 0xFFFFFFBF (-65)
        // and the else branch runs.
        if (mask0 == -193) {
            // Both optional values were read: the primary constructor is enough.
            return SuggestedArticle(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The mask's still-set bits tell the Kotlin default-argument constructor which
            // parameters to replace with their defaults, and the final null fills the
            // DefaultConstructorMarker slot; required values are checked in argument order, so the
            // first absent one in this list is the one reported.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                tags,
                highlights,
                mask0,
                null
            )
        }
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature; fromJson in this class
     * never produces null.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestedArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes all eight names, including tags and highlights when they are null,
        // using the same adapters fromJson reads with.
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("lastPublishedAt")
        longAdapter.toJson(writer, value_.lastPublishedAt)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value_.pinned)
        writer.name("category")
        baseCategoryAdapter.toJson(writer, value_.category)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("highlights")
        nullableSuggestedArticleAllOfHighlightsAdapter.toJson(writer, value_.highlights)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildAdapterName(38, "SuggestedArticle")
}
