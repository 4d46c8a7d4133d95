/*
 * Converts BulletinBoardContentDto to and from a JSON object whose only recognised key is data,
 * delegating the list and its items to an adapter obtained from Moshi. Other keys are skipped, and
 * a missing or null data value throws.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BulletinBoardContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BulletinBoardContentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listAdapter: JsonAdapter<List<BulletinBoardContentDto.BoardDataDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, BulletinBoardContentDto.BoardDataDto::class.java), emptySet(), "boardData")

    override fun fromJson(reader: JsonReader): BulletinBoardContentDto? {
        var boardData: List<BulletinBoardContentDto.BoardDataDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options; its name and value are both skipped so the reader
            // stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    boardData = listAdapter.fromJson(reader)
                    if (boardData == null) {
                        throw Util.unexpectedNull("boardData", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked after the object closes: {} reaches this line and throws missingProperty, while
        // {"data":null} already failed in the loop.
        if (boardData == null) {
            throw Util.missingProperty("boardData", "data", reader)
        }
        return BulletinBoardContentDto(boardData)
    }

    override fun toJson(writer: JsonWriter, value_: BulletinBoardContentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.boardData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BulletinBoardContentDto" + ')'
}
