/*
 * Maps ArticleAllOf to and from a JSON object with one optional "summary" string. During parsing,
 * mask0 tracks whether the key was seen. If it was, the value, possibly null, goes straight to the
 * constructor. If not, a cached reflective call to Kotlin's defaults constructor lets the declared
 * default apply.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleAllOf>() {

    /**
     * Filled by the first parse that lacks "summary" and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleAllOf>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "summary")

    /**
     * No null check follows its use, so a JSON null summary is kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "summary")


    override fun fromJson(reader: JsonReader): ArticleAllOf {
        var mask0 = -1
        var summary: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"summary":"x"} gives -1 and ~1 = -2, which takes this branch, while {}
        // leaves -1 and falls through.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return ArticleAllOf (
                summary = summary,
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ArticleAllOf> =
          this.constructorRef ?: ArticleAllOf::class.java.getDeclaredConstructor(
            kotlin.String::class.java,
            kotlin.Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are summary, the mask and the marker slot. With bit 0 still set, the
        // summary argument is ignored in favour of the default.
        return localConstructor.newInstance(
            summary,
            mask0,
          null,
        )
    }


    override fun toJson(writer: JsonWriter, value: ArticleAllOf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArticleAllOf").append(')')
    }
}
