/*
 * Reads and writes FindArticlesPostFilters as a JSON object through Moshi. Both properties are
 * optional, so fromJson only records in a bit mask which keys appeared. It then builds the object
 * directly if both did, or otherwise through the cached default-argument constructor.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindArticlesPostFiltersJsonAdapter(moshi: Moshi): JsonAdapter<FindArticlesPostFilters>() {

    /**
     * Index 0 is pinState and 1 is tags, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pinState",
        "tags"
    )

    private val pinStateAdapter: JsonAdapter<FindArticlesPostFilters.PinState?> = moshi.adapter(FindArticlesPostFilters.PinState::class.java, emptySet(), "pinState")

    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<FindArticlesPostFilters>? = null
    
    override fun fromJson(reader: JsonReader): FindArticlesPostFilters {
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        var pinState: FindArticlesPostFilters.PinState? = null
        var tags: List<String>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pinState = pinStateAdapter.fromJson(reader)
                    // Bit 0 marks pinState as present. A JSON null still clears it and passes null
                    // rather than the default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. If only tags arrived, mask
        // is -3, and bit 0 tells the constructor to use pinState's default.
        val localConstructor = if (mask == -4) {
            return FindArticlesPostFilters(
                pinState = pinState,
                tags = tags
            )
        } else {
            // Found once by its parameter types and cached; the Int slot takes the mask and the
            // marker slot gets null.
            constructorRef ?: FindArticlesPostFilters::class.java
                .getDeclaredConstructor(
                    FindArticlesPostFilters.PinState::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                     Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
        }
        return localConstructor.newInstance(
        pinState,
        tags,
        mask,
        null
        )
    }
    
    override fun toJson(writer: JsonWriter, value: FindArticlesPostFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("pinState")
        pinStateAdapter.toJson(writer, value.pinState)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
    
    override fun toString(): String {
        return buildAdapterName(45, "FindArticlesPostFilters")
    }
    
}
