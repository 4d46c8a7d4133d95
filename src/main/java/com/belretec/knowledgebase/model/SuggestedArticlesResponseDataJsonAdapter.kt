/*
 * Reads and writes SuggestedArticlesResponseData as a JSON object with a single key,
 * suggestArticles, whose value goes to the PaginatedFoundArticles adapter obtained from Moshi.
 * fromJson skips every other key and returns a new instance only when suggestArticles appeared
 * with a non-null value; otherwise it throws, so it never returns null despite its declared type.
 * toJson rejects a null value and writes the one key back.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

class SuggestedArticlesResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedArticlesResponseData>() {
    val options: JsonReader.Options = JsonReader.Options.of("suggestArticles")

    val paginatedFoundArticlesAdapter: JsonAdapter<PaginatedFoundArticles> =
        moshi.adapter(PaginatedFoundArticles::class.java, emptySet(), "suggestArticles")

    /**
     * Only an object is accepted; beginObject throws on any other token before a key is read.
     */
    override fun fromJson(reader: JsonReader): SuggestedArticlesResponseData? {
        var suggestArticles: PaginatedFoundArticles? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, while a repeated suggestArticles key replaces the
                // earlier value without error.
                0 -> suggestArticles = paginatedFoundArticlesAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "suggestArticles",
                        "suggestArticles",
                        reader
                    )
            }
        }

        reader.endObject()

        // Checked after endObject, so an absent key is reported only once the whole object has
        // been consumed.
        return SuggestedArticlesResponseData(
            suggestArticles = suggestArticles ?: throw Util.missingProperty(
                "suggestArticles",
                "suggestArticles",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedArticlesResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds exactly one key, so fields skipped as unknown during fromJson
        // are not reproduced.
        writer.beginObject()

        writer.name("suggestArticles")
        paginatedFoundArticlesAdapter.toJson(writer, value_.suggestArticles)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildAdapterName(51, "SuggestedArticlesResponseData")
}
