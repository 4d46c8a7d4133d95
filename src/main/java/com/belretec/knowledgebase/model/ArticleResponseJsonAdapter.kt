/*
 * Converts between ArticleResponse and a JSON object with one data member, and passes the nested
 * object to the ArticleResponseData adapter. fromJson reads names until the object ends, skips
 * those it does not know, and fails if data is missing or null. toJson writes data alone.
 */
package com.belretec.knowledgebase.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.internal.Util

public class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
    public final val options: JsonReader.Options = JsonReader.Options.of("data")

    public final val dataAdapter: JsonAdapter<ArticleResponseData> = moshi.adapter(ArticleResponseData::class.java, emptySet(), "data")

    override fun toString(): String = buildAdapterName(37, "ArticleResponse")

    public override fun fromJson(reader: JsonReader): ArticleResponse {
        reader.beginObject()
        var data: ArticleResponseData? = null
        while (reader.hasNext()) {
            // selectName returns the index of a name in options, which is 0 for data, or -1 for
            // any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                        data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return ArticleResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleResponse?) {
        // A null value throws rather than being written as JSON null, and nullSafe() wraps the
        // adapter when null output is needed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
