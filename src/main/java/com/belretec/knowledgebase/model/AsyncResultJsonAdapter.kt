/*
 * Converts between JSON objects and AsyncResult, reading the status key through a string adapter,
 * skipping every other key, and writing status back as the only key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AsyncResultJsonAdapter(moshi: Moshi) : JsonAdapter<AsyncResult>() {
    /**
     * Only index 0, status, is recognized; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): AsyncResult? {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume the unmatched name, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // A missing status throws here; an explicit null has already thrown while reading.
        return AsyncResult(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AsyncResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity matches the 33-character result: 21 for the prefix, 11 for the name and 1 for
        // the parenthesis.
        val maxLen = 33
        return buildString(maxLen) {
            append("GeneratedJsonAdapter(").append("AsyncResult").append(')')
        }
    }
}
