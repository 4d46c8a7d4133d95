/*
 * Reads and writes SuggestedFromContextArticlesResponse as a JSON object whose one required key,
 * data, is passed to the adapter Moshi supplies for SuggestedFromContextArticlesResponseData. For
 * that @JsonClass(generateAdapter = true) type, Moshi loads the generated adapter named after the
 * class, so decoding passes from data into suggestArticlesFromContext. Unknown keys are skipped; a
 * null or absent data throws rather than returning null. toJson refuses null and writes the one
 * key back.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.belretec.messenger.support.buildAdapterName

class SuggestedFromContextArticlesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestedFromContextArticlesResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("data")

    val suggestedFromContextArticlesResponseDataAdapter: JsonAdapter<SuggestedFromContextArticlesResponseData> =
        moshi.adapter(SuggestedFromContextArticlesResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SuggestedFromContextArticlesResponse? {
        var data_: SuggestedFromContextArticlesResponseData? = null

        reader.beginObject()

        // Key order does not matter; selectName yields 0 only for data and -1 for anything else.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Messages from this branch name the property as data_ and the JSON key as data; a
                // JSON null throws immediately, and a duplicate key keeps the last value.
                0 -> data_ = suggestedFromContextArticlesResponseDataAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
            }
        }

        reader.endObject()

        // A body without data fails here, after the reader has already passed the closing brace.
        return SuggestedFromContextArticlesResponse(
            data = data_ ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedFromContextArticlesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("data")
        suggestedFromContextArticlesResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildAdapterName(58, "SuggestedFromContextArticlesResponse")
}
