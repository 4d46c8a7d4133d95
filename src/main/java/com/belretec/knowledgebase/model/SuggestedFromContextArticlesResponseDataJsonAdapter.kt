/*
 * Reads and writes SuggestedFromContextArticlesResponseData as a JSON object whose only recognised
 * key, suggestArticlesFromContext, is decoded by the PaginatedFoundArticles adapter obtained from
 * Moshi. fromJson skips any other key, throws on a null value and throws again after the object
 * closes if the key never appeared, so despite its nullable return type it never returns null.
 * toJson accepts only a non-null value and writes that one key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

class SuggestedFromContextArticlesResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedFromContextArticlesResponseData>() {
    val options: JsonReader.Options = JsonReader.Options.of("suggestArticlesFromContext")

    val paginatedFoundArticlesAdapter: JsonAdapter<PaginatedFoundArticles> =
        moshi.adapter(PaginatedFoundArticles::class.java, emptySet(), "suggestArticlesFromContext")

    override fun fromJson(reader: JsonReader): SuggestedFromContextArticlesResponseData? {
        var suggestArticlesFromContext: PaginatedFoundArticles? = null

        // beginObject rejects anything other than a JSON object before any key is examined.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here at once; if the key appears twice, the second value wins
                // with no error.
                0 -> suggestArticlesFromContext =
                    paginatedFoundArticlesAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "suggestArticlesFromContext",
                            "suggestArticlesFromContext",
                            reader
                        )
            }
        }

        reader.endObject()

        // Reached only after endObject, so an absent key is reported after the full object has
        // been read.
        return SuggestedFromContextArticlesResponseData(
            suggestArticlesFromContext = suggestArticlesFromContext ?: throw Util.missingProperty(
                "suggestArticlesFromContext",
                "suggestArticlesFromContext",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SuggestedFromContextArticlesResponseData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly one key, so any unknown keys skipped on input are not written back.
        writer.beginObject()

        writer.name("suggestArticlesFromContext")
        paginatedFoundArticlesAdapter.toJson(writer, value_.suggestArticlesFromContext)
        writer.endObject()
    }

    override fun toString(): kotlin.String =
        buildAdapterName(62, "SuggestedFromContextArticlesResponseData")
}
