/*
 * Reads and writes BulletinBoardUrlDto as a JSON object with one string key, url. Unknown keys are
 * skipped while reading; a missing url or an explicit null throws, so every result holds a
 * non-null url.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BulletinBoardUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BulletinBoardUrlDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): BulletinBoardUrlDto? {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 without being consumed, so skipName must precede
            // skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object like {"link":"x"} ends the loop with url still null and fails here.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return BulletinBoardUrlDto(url)
    }

    /**
     * toJson writes only the url key, so unknown keys dropped on read are not reproduced.
     */
    override fun toJson(writer: JsonWriter, value_: BulletinBoardUrlDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BulletinBoardUrlDto" + ')'
}
