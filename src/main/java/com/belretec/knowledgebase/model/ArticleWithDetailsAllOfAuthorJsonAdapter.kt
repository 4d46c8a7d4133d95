/*
 * Reads and writes ArticleWithDetailsAllOfAuthor as a JSON object with the keys id, name and
 * avatar, all handled by one shared String adapter. fromJson fills three nullable locals in
 * whatever order the keys arrive, skipping unknown keys, then throws if any value stayed unset.
 * toJson writes the three keys in a fixed order.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleWithDetailsAllOfAuthorJsonAdapter(moshi: Moshi) :
  JsonAdapter<ArticleWithDetailsAllOfAuthor>() {
  /**
   * The position of each name fixes the selectName result (id 0, name 1, avatar 2) matched in
   * fromJson, so reordering the names without changing the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar")

  /**
   * This one adapter serves all three properties, even though it is looked up under the field name
   * "id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ArticleWithDetailsAllOfAuthor").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleWithDetailsAllOfAuthor {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","name":"b"} gets through the loop but throws missingProperty for
    // avatar here.
    return ArticleWithDetailsAllOfAuthor(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleWithDetailsAllOfAuthor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }
}
