package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0
import com.belretec.messenger.support.buildAdapterName

/**
 * Reads the outer object. Only data is kept; other names are skipped with their values.
 */
class SuggestedArticlesResponseJsonAdapter(moshi: Jt0) :
    rb0<SuggestedArticlesResponse>() {
    val options: pc0 = pc0.of("data")

    val suggestedArticlesResponseDataAdapter: rb0<SuggestedArticlesResponseData> =
        moshi.adapter(SuggestedArticlesResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: tc0): SuggestedArticlesResponse? {
        var data_: SuggestedArticlesResponseData? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // The first name is data_, the local variable, while the second is data, the name
                // in options. A null value throws at once.
                0 -> data_ = suggestedArticlesResponseDataAdapter
                    .fromJson(reader)
                    ?: throw rj1.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
            }
        }

        reader.endObject()

        // A missing data throws here. If data appears twice, the later value is used.
        return SuggestedArticlesResponse(
            data = data_ ?: throw rj1.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun toJson(writer: Nc0, value_: SuggestedArticlesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("data")
        suggestedArticlesResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildAdapterName(47, "SuggestedArticlesResponse")
}
