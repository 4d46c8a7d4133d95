/*
 * Reads and writes FindArticlesPost, an article search request, as a JSON object through Moshi.
 * fromJson requires languageId, pageUrl and text: a JSON null for any of them throws while
 * reading, and a missing one throws after the object closes. paging and filters are optional and
 * handed to their own adapters, which parse the nested objects the same way. A bit mask records
 * which of them appeared and chooses between the plain constructor and the cached default-argument
 * constructor.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindArticlesPostJsonAdapter(moshi: Moshi) : JsonAdapter<FindArticlesPost>() {

    /**
     * selectName returns indexes into this list; the when branches use 0 to 4 in this order, and
     * -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "languageId",
        "pageUrl",
        "text",
        "paging",
        "filters"
    )

    /**
     * Serves all three required string fields: languageId, pageUrl and text.
     */
    private val languageIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "languageId"
    )

    private val pagingAdapter: JsonAdapter<FindArticlesPostPaging?> = moshi.adapter(
        FindArticlesPostPaging::class.java,
        emptySet(),
        "paging"
    )

    private val filtersAdapter: JsonAdapter<FindArticlesPostFilters?> = moshi.adapter(
        FindArticlesPostFilters::class.java,
        emptySet(),
        "filters"
    )

    /**
     * Cached after the first read that is missing paging or filters; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FindArticlesPost>? = null

    @Suppress("LongMethod")

    override fun fromJson(reader: JsonReader): FindArticlesPost {
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        var languageId: String? = null
        var pageUrl: String? = null
        var text: String? = null
        var paging: FindArticlesPostPaging? = null
        var filters: FindArticlesPostFilters? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped.
                    reader.skipValue()
                }

                0 -> {
                    languageId = languageIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "languageId",
                            "languageId",
                            reader
                        )
                }

                1 -> {
                    pageUrl = languageIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pageUrl",
                            "pageUrl",
                            reader
                        )
                }

                2 -> {
                    text = languageIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "text",
                            "text",
                            reader
                        )
                }

                3 -> {
                    paging = pagingAdapter.fromJson(reader)
                    // Bit 3 is paging's constructor position. An explicit JSON null clears it too,
                    // so the result holds null rather than the default.
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    filters = filtersAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }

        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared (0x18 is 24), meaning both optional keys appeared. A
        // body with only filters, for example, gives mask -9 and takes the other branch.
        val localConstructor = if (mask == -25) {
            return FindArticlesPost(
                languageId = languageId ?: throw Util.missingProperty(
                    "languageId",
                    "languageId",
                    reader
                ),
                pageUrl = pageUrl ?: throw Util.missingProperty(
                    "pageUrl",
                    "pageUrl",
                    reader
                ),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                paging = paging,
                filters = filters
            )
        } else {
            // Parameter types must match the declared constructor exactly, with the Int for the
            // mask and the marker last; a mismatch makes the lookup throw NoSuchMethodException.
            constructorRef ?: FindArticlesPost::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                FindArticlesPostPaging::class.java,
                FindArticlesPostFilters::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // Required values are checked again here because the locals are nullable; the marker
        // argument is null.
        return localConstructor.newInstance(
            languageId ?: throw Util.missingProperty(
                "languageId",
                "languageId",
                reader
            ),
            pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            paging,
            filters,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FindArticlesPost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageId")
        languageIdAdapter.toJson(writer, value.languageId)
        writer.name("pageUrl")
        languageIdAdapter.toJson(writer, value.pageUrl)
        writer.name("text")
        languageIdAdapter.toJson(writer, value.text)
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = buildAdapterName(38, "FindArticlesPost")
}
