/*
 * Converts the attachment content object (url, name, content_type, size, checksum) between JSON
 * and its Kotlin object. Every key is required and none may be JSON null. A violation throws
 * unexpectedNull at the value, or missingProperty once the object ends. Strings share one delegate
 * adapter, while size goes through an adapter for the primitive long type. There are no defaults,
 * so construction always uses the primary constructor.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

internal class
    WsEventDto_DeliverMessage_Payload_Attachment_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<WsEventDto.DeliverMessage.Payload.Attachment.Content>() {
  // Positions are the branch numbers in fromJson(): url 0, name 1, content_type 2, size 3, checksum 4.
  private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "content_type",
      "size", "checksum")

  // All four string properties use this delegate.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "size")

  override fun fromJson(reader: JsonReader): WsEventDto.DeliverMessage.Payload.Attachment.Content {
    var url: String? = null
    var name: String? = null
    var contentType: String? = null
    // This is nullable only so that an absent "size" can be told apart from a real value before
    // construction.
    var size: Long? = null
    var checksum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> contentType = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentType", "content_type", reader)
        // Example: "size": 2048 is read through longAdapter and stored as 2048L.
        3 -> size = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        4 -> checksum = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checksum",
            "checksum", reader)
        -1 -> {
          reader.skipName()
          // Extra keys sent in a content object are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null checks run left to right, so a payload lacking both name and checksum is reported
    // as missing name.
    return WsEventDto.DeliverMessage.Payload.Attachment.Content(
      url = url ?: throw Util.missingProperty("url", "url", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
      size = size ?: throw Util.missingProperty("size", "size", reader),
      checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader),
    )
  }

  override
      fun toJson(writer: JsonWriter, value: WsEventDto.DeliverMessage.Payload.Attachment.Content?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("content_type")
    this.stringAdapter.toJson(writer, value.contentType)
    writer.name("size")
    // Kotlin boxes the Long here for the generic delegate.
    this.longAdapter.toJson(writer, value.size)
    writer.name("checksum")
    this.stringAdapter.toJson(writer, value.checksum)
    writer.endObject()
  }

  public override fun toString(): String = buildAdapterName(74,
      "WsEventDto.DeliverMessage.Payload.Attachment.Content")
}
