/*
 * Maps a single board item between JSON and BoardDataDto, with the four string fields sharing one
 * string adapter and order using Moshi's int adapter. fromJson collects each known key into a
 * nullable local, skips unknown keys, and only after the object ends requires all five to be
 * present. toJson always emits all five keys in declaration order.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BulletinBoardContentDto_BoardDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BulletinBoardContentDto.BoardDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "content", "title", "contentType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Integer.TYPE requests the primitive int adapter, matching the non-null Int order field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "order")

    override fun fromJson(reader: JsonReader): BulletinBoardContentDto.BoardDataDto? {
        var id: String? = null
        var order: Int? = null
        var content: String? = null
        var title: String? = null
        var contentType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; the returned index is the position in options, so 1 is
            // order and 4 is contentType, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                4 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence checks run in declaration order, so an object missing both title and id reports
        // id first.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }
        // Copying order into a val gives the constructor a non-null Int after the null check
        // above.
        val intOrder = order
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (contentType == null) {
            throw Util.missingProperty("contentType", "contentType", reader)
        }
        // Example: {"id":"a","order":2,"content":"c","title":"t","contentType":"text","extra":0}
        // yields BoardDataDto(a, 2, c, t, text) with extra discarded.
        return BulletinBoardContentDto.BoardDataDto(id, intOrder, content, title, contentType)
    }

    override fun toJson(writer: JsonWriter, value_: BulletinBoardContentDto.BoardDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BulletinBoardContentDto.BoardDataDto" + ')'
}
