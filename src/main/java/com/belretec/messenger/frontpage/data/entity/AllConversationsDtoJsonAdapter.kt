/*
 * Reads and writes AllConversationsDto as a JSON object with two required list fields, both
 * handled by one ConversationDto list adapter from the supplied Moshi. fromJson walks the object
 * key by key, storing each recognised list and skipping anything else, then checks after the
 * object closes that both were seen. toJson writes the two keys in a fixed order and rejects a
 * null value.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllConversationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AllConversationsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("open_conversations", "closed_conversations")
    private val listAdapter: JsonAdapter<List<ConversationDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConversationDto::class.java), emptySet(), "openConversations")

    override fun fromJson(reader: JsonReader): AllConversationsDto? {
        var openConversations: List<ConversationDto>? = null
        var previousConversations: List<ConversationDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key without
            // consuming it, hence skipName before skipValue; e.g.
            // {"open_conversations":[],"x":1,"closed_conversations":[]} skips x.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openConversations = listAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once; a repeated key simply overwrites
                    // the earlier list.
                    if (openConversations == null) {
                        throw Util.unexpectedNull("openConversations", "open_conversations", reader)
                    }
                }
                1 -> {
                    previousConversations = listAdapter.fromJson(reader)
                    if (previousConversations == null) {
                        throw Util.unexpectedNull("previousConversations", "closed_conversations", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a key missing from the object fails here
        // rather than inside the loop.
        if (openConversations == null) {
            throw Util.missingProperty("openConversations", "open_conversations", reader)
        }
        if (previousConversations == null) {
            throw Util.missingProperty("previousConversations", "closed_conversations", reader)
        }
        return AllConversationsDto(openConversations, previousConversations)
    }

    override fun toJson(writer: JsonWriter, value_: AllConversationsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open_conversations")
        listAdapter.toJson(writer, value_.openConversations)
        writer.name("closed_conversations")
        listAdapter.toJson(writer, value_.previousConversations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "AllConversationsDto" + ')'
}
