/*
 * Converts PageInfo to and from a JSON object with three integer fields. While it scans the
 * object, fromJson keeps each field in a nullable local and builds PageInfo only if all three were
 * seen. toJson writes the same three names in a fixed order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {

    /**
     * The order here sets the indexes used by the when branches below: 0 is totalCount, 1 is
     * currentPage and 2 is totalPages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalCount", "currentPage", "totalPages"
    )

    /**
     * A single int adapter is shared by all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): PageInfo {
        var totalCount: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null

        reader.beginObject()
        // A key that appears twice overwrites its earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalCount", "totalCount", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentPage", "currentPage", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPages", "totalPages", reader)
                -1 -> {
                    // Names not in options give -1. Skipping both the name and its value keeps the
                    // reader in step, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, and missingProperty then throws
        // instead of using a default. For example, {"totalCount":5,"currentPage":1} fails on
        // totalPages.
        return PageInfo(
            totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
            totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("currentPage")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("PageInfo").append(')') }
}
