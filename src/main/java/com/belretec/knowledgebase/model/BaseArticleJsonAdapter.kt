/*
 * Converts BaseArticle to and from JSON objects with Moshi, delegating each field to an element
 * adapter obtained once from the Moshi instance at construction. fromJson reads keys in any order
 * into nullable locals, matching each key by its position in the options table. It builds the
 * article only after the closing brace, so missing required keys are reported at that point.
 * Whether the tags key appeared decides between the plain constructor and Kotlin's synthetic
 * defaults constructor, which is found by reflection and cached. toJson writes all six keys in a
 * fixed order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BaseArticleJsonAdapter(moshi: Moshi) : JsonAdapter<BaseArticle>() {
  /**
   * Indexes here must match the when branches in fromJson: id is 0 and tags is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lastPublishedAt",
      "slug", "pinned", "tags")

  /**
   * This single String adapter is shared by id, title and slug.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "lastPublishedAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "pinned")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Caches the reflectively found defaults constructor. Volatile makes a value stored by one
   * thread visible to others, and a race on first use only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BaseArticle>? = null

  override fun fromJson(reader: JsonReader): BaseArticle {
    var id: String? = null
    var title: String? = null
    var lastPublishedAt: Long? = null
    var slug: String? = null
    var pinned: Boolean? = null
    var tags: List<String>? = null
    // Bit 5 of this mask stands for the tags parameter, and a set bit means use its default.
    // Starting at -1 sets every bit, so tags takes its default unless its key is read.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Each index matches the position of its key in options, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, while an absent key fails only
        // after the loop.
        0 ->
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        1 ->
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        2 ->
          lastPublishedAt = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader)
        3 ->
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
              "slug", reader)
        4 ->
          pinned = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pinned", "pinned", reader)
        5 -> {
          // tags accepts null, so a key that is present with a null value still counts as
          // supplied.
          tags = listOfStringAdapter.fromJson(reader)
          // Clearing bit 5: -1 and 0xffffffdf gives 0xffffffdf, which marks tags as supplied.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is discarded together with its whole value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffdf only when the tags key was read, so every parameter has a value
    // and the direct constructor is enough.
    return if (mask == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BaseArticle(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          lastPublishedAt = lastPublishedAt ?: throw
          Util.missingProperty("lastPublishedAt", "lastPublishedAt", reader),
          slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
          pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
          tags = tags
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: BaseArticle::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With the mask still -1, the constructor replaces tags (null here) with its declared
      // default, and the trailing null fills the marker parameter.
      localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          lastPublishedAt ?: throw Util.missingProperty("lastPublishedAt",
          "lastPublishedAt", reader), slug ?: throw
          Util.missingProperty("slug", "slug", reader), pinned ?: throw
          Util.missingProperty("pinned", "pinned", reader), tags, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BaseArticle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("lastPublishedAt")
    longAdapter.toJson(writer, value_.lastPublishedAt)

    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)

    writer.name("pinned")
    booleanAdapter.toJson(writer, value_.pinned)

    // tags is handed to the list adapter as it stands, even when it is null.
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)

    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for the
   * name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("BaseArticle").append(')')
  }
}
