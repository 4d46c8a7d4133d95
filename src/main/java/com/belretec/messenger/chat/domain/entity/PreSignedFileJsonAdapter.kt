/*
 * Converts PreSignedFile to and from a JSON object with three required string keys. One shared
 * string adapter handles every field. While reading, values are gathered into nullable locals and
 * checked only after the object closes, so key order in the input does not matter.
 */
package com.belretec.messenger.chat.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PreSignedFileJsonAdapter(moshi: Moshi) : JsonAdapter<PreSignedFile>() {
  /**
   * The order here fixes the indexes 0, 1 and 2 tested in fromJson; reordering one list without
   * the other swaps fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("sessionToken", "fileName", "contentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionToken")

  override fun fromJson(reader: JsonReader): PreSignedFile {
    var sessionToken: String? = null
    var fileName: String? = null
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws unexpectedNull at once, and a repeated key keeps the last
      // value.
      when (reader.selectName(options)) {
        0 -> sessionToken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "sessionToken", "sessionToken", reader)
        1 -> fileName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("fileName", "fileName", reader)
        2 -> contentType = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("contentType", "contentType", reader
                )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key was absent, so missingProperty names that key. For
    // example, input lacking contentType reads the other two keys and then fails here.
    return PreSignedFile(
        sessionToken = sessionToken
                ?: throw Util.missingProperty("sessionToken", "sessionToken", reader),
     fileName = fileName
                ?: throw Util.missingProperty("fileName", "fileName", reader
                ),
        contentType = contentType
                ?: throw Util.missingProperty("contentType", "contentType", reader
                ))
  }

  override fun toJson(writer: JsonWriter, value_: PreSignedFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 for the prefix, 13 for PreSignedFile and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PreSignedFile").append(')') }
}
