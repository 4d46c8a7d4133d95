/*
 * Converts between JSON objects and ArticleWithDetails, covering sixteen properties with delegate
 * adapters shared by value type. fromJson matches keys by their index in options, rejects explicit
 * nulls for the thirteen required properties, and clears one mask bit for each of the three
 * optional ones (tags, summary, featuredImageUrl) that appears. Once the object closes, the mask
 * picks either the primary constructor or a cached reflective constructor that fills Kotlin
 * defaults for the optional properties left out. toJson writes all sixteen keys in the same fixed
 * order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleWithDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleWithDetails>() {

    /**
     * Indexes 0 to 15 line up with the when branches below; the optional keys sit at 13, 14 and
     * 15, matching the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lastPublishedAt", "slug", "pinned", "body", "createdAt", "lastUpdatedAt", "category", "author", "contributors", "wordCount", "keywords","tags","summary","featuredImageUrl")
    /**
     * Serves id, title, slug and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Serves lastPublishedAt, createdAt and lastUpdatedAt.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastPublishedAt")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pinned")
    private val categoryAdapter: JsonAdapter<BaseCategory> = moshi.adapter(BaseCategory::class.java, emptySet(), "category")
    private val authorAdapter: JsonAdapter<ArticleWithDetailsAllOfAuthor> = moshi.adapter(ArticleWithDetailsAllOfAuthor::class.java, emptySet(), "author")
    /**
     * Serves contributors and keywords, which must be non-null, while tags uses its own adapter of
     * the same list type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contributors")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wordCount")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * Used for both summary and featuredImageUrl, which are read and written as nullable strings.
     */
    private val summaryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "summary")

    /**
     * Holds the reflective constructor after the first read that needs it; volatile so a reference
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleWithDetails>? = null

    override fun fromJson(reader: JsonReader): ArticleWithDetails? {
        var id: String? = null
        var title: String? = null
        var lastPublishedAt: Long? = null
        var slug: String? = null
        var pinned: Boolean? = null
        var body: String? = null
        var createdAt: Long? = null
        var lastUpdatedAt: Long? = null
        var category: BaseCategory? = null
        var author: ArticleWithDetailsAllOfAuthor? = null
        var contributors: List<String>? = null
        var wordCount: Int? = null
        var keywords: List<String>? = null
        var tags: List<String>? = null
        var summary: String? = null
        var featuredImageUrl: String? = null

        reader.beginObject()

        // each optional property that was read clears its bit
        var mask0 = -1
        // A repeated key overwrites the earlier value; for an optional key its bit is already
        // cleared, so clearing it again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed when it returns -1, so both the
                    // name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()

                }
                // Required properties throw as soon as an explicit JSON null is read, before the
                // rest of the object is consumed.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> lastPublishedAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader)
                3 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                4 -> pinned = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                5 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                6 -> createdAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                7 -> lastUpdatedAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdatedAt", "lastUpdatedAt", reader)
                8 -> category = categoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                9 -> author = authorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                10 -> contributors = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contributors", "contributors", reader)
                11 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wordCount", "wordCount", reader)
                12 -> keywords = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                13 -> {
                    // Clears bit 13 (0x2000) even when the value read is null, so an explicit null
                    // replaces the default.
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    summary = summaryAdapter.fromJson(reader)
                    // Clears bit 14 (0x4000) for summary.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    featuredImageUrl = summaryAdapter.fromJson(reader)
                    // Clears bit 15 (0x8000) for featuredImageUrl.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff1fff is -1 with bits 13, 14 and 15 cleared (0xffff minus 0xe000 leaves 0x1fff), so
        // the primary constructor runs only when all three optional keys appeared. If only tags
        // appeared, the mask is 0xffffdfff, bits 14 and 15 stay set, and the else branch runs.
        return if (mask0 == 0xffff1fff.toInt()) {
            // Required values are checked in parameter order; the first one absent from the JSON
            // is the one named in the error.
            ArticleWithDetails(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                lastPublishedAt = lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                lastUpdatedAt = lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                contributors = contributors ?: throw Util.missingProperty("contributors", "contributors", reader),
                wordCount = wordCount ?: throw Util.missingProperty("wordCount", "wordCount", reader),
                keywords = keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
                tags = tags,
                summary = summary,
                featuredImageUrl = featuredImageUrl
            )

        } else {
            // the synthetic constructor applies the defaults of absent optional properties
            val localConstructor: Constructor<ArticleWithDetails> = this.constructorRef
                ?: ArticleWithDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    BaseCategory::class.java,
                    ArticleWithDetailsAllOfAuthor::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the sixteen properties, then the mask, where each set bit among 13
            // to 15 makes the constructor use that property's default instead of the null passed,
            // then null for the marker. The type list in the lookup must match the class's
            // constructor parameter for parameter, ending in Int and the marker, or
            // getDeclaredConstructor throws NoSuchMethodException.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                contributors ?: throw Util.missingProperty("contributors", "contributors", reader),
                wordCount ?: throw Util.missingProperty("wordCount", "wordCount", reader),
                keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
                tags,
                summary,
                featuredImageUrl,
                mask0,
                null
            )
        }

    }

    /**
     * Emits every key, including the optional ones; a null tags, summary or featuredImageUrl goes
     * to its adapter, and that adapter together with the writer decides how it appears.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleWithDetails?) {
        if (value_ == null) {
            // Thrown before beginObject, so nothing has been written for this value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("lastUpdatedAt")
        longAdapter.toJson(writer, value_.lastUpdatedAt)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("contributors")
        listOfStringAdapter.toJson(writer, value_.contributors)
        writer.name("wordCount")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("keywords")
        listOfStringAdapter.toJson(writer, value_.keywords)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        writer.name("featuredImageUrl")
        // featuredImageUrl shares the nullable string adapter with summary.
        summaryAdapter.toJson(writer, value_.featuredImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Exact capacity: 21 characters of prefix, 18 of class name and 1 parenthesis make 40.
        val maxLen = 40
        return buildString(maxLen) {
            append("GeneratedJsonAdapter(").append("ArticleWithDetails").append(')')
        }
    }
}
