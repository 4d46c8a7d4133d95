/*
 * Reads and writes FindArticlesPostPaging, whose limit and offset are nullable Ints, as a JSON
 * object through Moshi. fromJson marks each key it reads in a bit mask. It then calls the
 * constructor directly if both keys were present, or otherwise via the cached default-argument
 * constructor. toJson writes limit, then offset.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindArticlesPostPagingJsonAdapter(moshi: Moshi): JsonAdapter<FindArticlesPostPaging>() {

    private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset")

    /**
     * Boxed Int adapter shared by limit and offset, so a JSON null reads as null instead of
     * failing.
     */
    private val limitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")
    
    @Volatile
    private var constructorRef: Constructor<FindArticlesPostPaging>? = null

    override fun fromJson(reader: JsonReader): FindArticlesPostPaging {
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        var limit: Int? = null
        var offset: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    limit = limitAdapter.fromJson(reader)
                    // Bit 0 stands for limit and bit 1 for offset, matching their constructor
                    // positions.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    offset = limitAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }

        reader.endObject()
        // -4 means both bits were cleared. With only offset in the JSON, mask is -2, and the
        // default-argument constructor fills in limit.
        val localConstructor = if (mask == -4) {
            return FindArticlesPostPaging(
                limit = limit,
                offset = offset
            )
        } else {
            // Boxed Integer parameter types are needed because both properties are nullable Int;
            // the lookup result is kept in constructorRef.
            constructorRef ?: FindArticlesPostPaging::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
        }

        return localConstructor.newInstance(
            limit,
            offset,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FindArticlesPostPaging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        limitAdapter.toJson(writer, value.limit)
        writer.name("offset")
        limitAdapter.toJson(writer, value.offset)
        writer.endObject()
    }
    
    override fun toString(): String {
        return buildAdapterName(44, "FindArticlesPostPaging")
    }
    
}
