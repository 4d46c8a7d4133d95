/*
 * Converts the inner content of a text message between JSON and Kotlin. text is required and
 * non-null, while contentType may be absent or null. Unknown keys are skipped. Unlike the sibling
 * payload keys, the JSON key here is the camelCase "contentType".
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.Text.Content
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

public class WsEventDto_DeliverMessage_Payload_Text_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  public val options: JsonReader.Options = JsonReader.Options.of("text", "contentType")

  public val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Nullable, so "contentType": null and a missing contentType both give null.
   */
  public val contentTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentType")

  override fun fromJson(reader: JsonReader): Content {
    reader.beginObject()
    var text: String? = null
    var contentType: String? = null
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i != 0) {
        if (i != 1) {
          continue
        }
        contentType = contentTypeAdapter.fromJson(reader)
      } else {
        // An explicit "text": null is rejected immediately, before the rest of the object is read.
        text = textAdapter.fromJson(reader)
        if (text == null) {
          throw Util.unexpectedNull("text", "text", reader)
        }
      }
    }
    reader.endObject()
    // For {"contentType":"x"}, the loop ends with text still null, so missingProperty names text.
    if (text != null) return Content(text, contentType)
    throw Util.missingProperty("text", "text", reader)
  }

  /**
   * The parameter is named text but holds the whole Content value.
   */
  override fun toJson(writer: JsonWriter, text: Content?) {
    if (text != null) {
      writer.beginObject()
      writer.name("text")
      textAdapter.toJson(writer, text.text)
      writer.name("contentType")
      contentTypeAdapter.toJson(writer, text.contentType)
      writer.endObject()
      return
    }
    // A null Content is refused; wrap with nullSafe() to write JSON null.
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(68, "WsEventDto.DeliverMessage.Payload.Text.Content")
  }
}
