/*
 * Converts between JSON objects and ArticleWithDetailsAllOf, handing each property's value to a
 * Moshi adapter for its type. fromJson matches keys by their index in options, rejects explicit
 * nulls for the eight required properties, and clears a mask bit when the one optional property,
 * featuredImageUrl, appears. After the object closes, the mask picks either the primary
 * constructor or a reflective constructor that fills in Kotlin defaults; that constructor is
 * looked up once and cached in constructorRef. toJson writes all nine keys in the same fixed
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

class ArticleWithDetailsAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleWithDetailsAllOf>() {
    /**
     * Key indexes drive the when branches in fromJson, from body at 0 to featuredImageUrl at 8, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "createdAt", "lastUpdatedAt", "category", "author", "contributors", "wordCount", "keywords", "featuredImageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")
    /**
     * Built for the primitive long type and shared by createdAt and lastUpdatedAt.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdAt")
    private val categoryAdapter: JsonAdapter<BaseCategory> = moshi.adapter(BaseCategory::class.java, emptySet(), "category")
    private val authorAdapter: JsonAdapter<ArticleWithDetailsAllOfAuthor> = moshi.adapter(ArticleWithDetailsAllOfAuthor::class.java, emptySet(), "author")
    /**
     * One List<String> adapter serves both contributors and keywords.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contributors")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wordCount")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "featuredImageUrl")

    /**
     * Cached reflective constructor; volatile so a lookup stored by one thread is visible to
     * others, and concurrent first reads may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleWithDetailsAllOf>? = null

    override fun fromJson(reader: JsonReader): ArticleWithDetailsAllOf? {
        var body: String? = null
        var createdAt: Long? = null
        var lastUpdatedAt: Long? = null
        var category: BaseCategory? = null
        var author: ArticleWithDetailsAllOfAuthor? = null
        var contributors: List<String>? = null
        var wordCount: Int? = null
        var keywords: List<String>? = null
        var featuredImageUrl: String? = null

        reader.beginObject()

        // each optional property that was read clears its bit
        var mask0 = -1
        // A repeated key overwrites the earlier value read for it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties throw as soon as an explicit JSON null is read, naming the
                // field and the reader path.
                0 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> createdAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                2 -> lastUpdatedAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdatedAt", "lastUpdatedAt", reader)
                3 -> category = categoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                4 -> author = authorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                5 -> contributors = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contributors", "contributors", reader)
                6 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wordCount", "wordCount", reader)
                7 -> keywords = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                8 -> {
                    // JSON null is accepted here, and the bit below is cleared even then, so an
                    // explicit null counts as present and replaces any default.
                    featuredImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8: starting from -1, the mask becomes 0xfffffeff, which is -257
                    // as an Int.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Only featuredImageUrl is tracked, so the mask equals 0xfffffeff exactly when that key
        // was read; if it was absent the mask stays -1 and the else branch runs.
        return if (mask0 == 0xfffffeff.toInt()) {
            // Absent required properties throw in parameter order, so the first missing one in
            // this list is the one reported.
            ArticleWithDetailsAllOf(
                body = body ?: throw Util.missingProperty("body", "body", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                lastUpdatedAt = lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                contributors = contributors ?: throw Util.missingProperty("contributors", "contributors", reader),
                wordCount = wordCount ?: throw Util.missingProperty("wordCount", "wordCount", reader),
                keywords = keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
                featuredImageUrl = featuredImageUrl
            )

        } else {
            // the synthetic constructor applies the defaults of absent optional properties
            val localConstructor: Constructor<ArticleWithDetailsAllOf> = this.constructorRef
                ?: ArticleWithDetailsAllOf::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    BaseCategory::class.java,
                    ArticleWithDetailsAllOfAuthor::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes the nine values, then the mask, whose still-set bit 8 makes the constructor
            // use featuredImageUrl's default, then null for the marker. The parameter types in the
            // lookup must match the class's constructor one for one, or getDeclaredConstructor
            // throws NoSuchMethodException.
            localConstructor.newInstance(
                body ?: throw Util.missingProperty("body", "body", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "lastUpdatedAt", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                contributors ?: throw Util.missingProperty("contributors", "contributors", reader),
                wordCount ?: throw Util.missingProperty("wordCount", "wordCount", reader),
                keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
                featuredImageUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleWithDetailsAllOf?) {
        if (value_ == null) {
            // Thrown before beginObject, so nothing has been written for this value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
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
        writer.name("featuredImageUrl")
        // featuredImageUrl may be null; how a null is written is left to this adapter and the
        // writer's settings.
        nullableStringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Initial capacity equals the result's length: 21 characters of prefix, 23 of class name
        // and 1 parenthesis make 45.
        val maxLen = 45
        return buildString(maxLen) {
            append("GeneratedJsonAdapter(").append("ArticleWithDetailsAllOf").append(')')
        }
    }
}
