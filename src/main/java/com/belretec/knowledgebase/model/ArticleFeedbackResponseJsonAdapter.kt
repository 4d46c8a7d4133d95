/*
 * Converts between ArticleFeedbackResponse and a JSON object whose data member holds an
 * ArticleFeedbackResponseData, which is read and written by the adapter Moshi returns for that
 * type. fromJson ignores unknown names and fails when data is absent or null. toJson writes only
 * the data member.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

public class ArticleFeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleFeedbackResponse>() {
    public final val options: JsonReader.Options = JsonReader.Options.of("data")

    public final val dataAdapter: JsonAdapter<ArticleFeedbackResponseData> = moshi.adapter(ArticleFeedbackResponseData::class.java, emptySet(), "data")

    override fun toString(): String = buildAdapterName(45, "ArticleFeedbackResponse")

    public override fun fromJson(reader: JsonReader): ArticleFeedbackResponse {
        reader.beginObject()
        var data: ArticleFeedbackResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null data value throws immediately, and the error reports the property as
                // data_ while naming the JSON key data.
                0 ->
                        data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return ArticleFeedbackResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleFeedbackResponse?) {
        // Writing a null value throws instead of emitting JSON null, so callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
