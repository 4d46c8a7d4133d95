/*
 * Converts ArticleCommentPostAllOf to and from a JSON object with a required "text" and an
 * optional "email". Only email has a Kotlin default, so only email owns a mask bit, bit 1. Text is
 * checked separately for presence and non-null value. When email was seen, the plain constructor
 * is used; otherwise a cached reflective defaults constructor receives the mask.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleCommentPostAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleCommentPostAllOf>() {

    @Volatile
    private var constructorRef: Constructor<ArticleCommentPostAllOf>? = null

    /**
     * Index 0 is "text" and index 1 is "email", and selectName yields -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "email")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val emailAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "email")


    override fun fromJson(reader: JsonReader): ArticleCommentPostAllOf {
        var text: String? = null
        var email: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null text throws unexpectedNull immediately, naming both the property
                    // and the JSON key.
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    email = emailAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks email as supplied, even when its value was
                    // null.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3. For example, {"text":"a","email":null} lands here.
        if (mask0 == -3) {
            return ArticleCommentPostAllOf (text = text ?: throw Util.missingProperty("text", "text", reader),
                email = email,
            )
        }
        val localConstructor: Constructor<ArticleCommentPostAllOf> =
          this.constructorRef ?: ArticleCommentPostAllOf::class.java.getDeclaredConstructor(
            kotlin.String::class.java,
            kotlin.String::class.java,
            kotlin.Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // A missing text still throws missingProperty on this path. Mask -1 makes Kotlin
        // substitute null for email, and the final null fills the marker slot.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            email,
            mask0,
            null,
        )
    }


    override fun toJson(writer: JsonWriter, value: ArticleCommentPostAllOf?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ArticleCommentPostAllOf").append(')')
    }
}
