/*
 * Converts PreSignedUrl to and from a JSON object with four required keys: three strings and one
 * string-to-string map. The adapters are looked up from Moshi once in init. fromJson accepts the
 * keys in any order and builds the object only after every key has been seen with a non-null
 * value.
 */
package com.belretec.messenger.chat.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PreSignedUrlJsonAdapter(moshi: Moshi) : JsonAdapter<PreSignedUrl?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "fields",
      "originalName")

  private val stringAdapter: JsonAdapter<String>
  private val mapAdapter: JsonAdapter<Map<String, String>>

  init {
    stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "url")
    // The map type is built as a parameterized Map<String, String> because generic type arguments
    // are erased at runtime, and Moshi needs them to pick the key and value adapters.
    mapAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
        String::class.java, String::class.java), emptySet(), "fields")
  }

  override fun fromJson(reader: JsonReader): PreSignedUrl {
    var url: String? = null
    var name: String? = null
    var fields: Map<String, String>? = null
    var originalName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order url, name, fields, originalName; -1 means a name outside
      // that list, and its whole value is skipped, nested or not.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader
                )
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> fields = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields", "fields",
            reader)
        3 -> originalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "originalName", "originalName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, {"url":"u","name":"n","fields":{}} fails below with missingProperty for
    // originalName, while the empty fields map itself is accepted.
    reader.endObject()
    return PreSignedUrl(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
        originalName = originalName ?: throw Util.missingProperty("originalName", "originalName",
            reader
        )
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreSignedUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("fields")
    mapAdapter.toJson(writer, value_.fields)
    writer.name("originalName")
    stringAdapter.toJson(writer, value_.originalName)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 for the prefix, 12 for PreSignedUrl and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("PreSignedUrl").append(')') }
}
