package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.Strings
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

internal class
    WsEventDto_DeliverMessage_Payload_Attachment_ContentJsonAdapter(moshi: Jt0) :
    rb0<WsEventDto.DeliverMessage.Payload.Attachment.Content>() {
  // Positions are the branch numbers in a(): url 0, name 1, content_type 2, size 3, checksum 4.
  private val options: pc0 = pc0.a("url", "name", "content_type",
      "size", "checksum")

  // This one adapter reads url, name, content_type and checksum.
  private val stringAdapter: rb0<String> = moshi.c<String>(String::class.java,
      emptySet(), "url")

  // This is requested for the primitive long class, yet size is held as Long? so a missing key can
  // be told apart from 0.
  private val longAdapter: rb0<Long> = moshi.c<Long>(Long::class.javaPrimitiveType,
      emptySet(), "size")

  override fun a(reader: tc0): WsEventDto.DeliverMessage.Payload.Attachment.Content {
    var url: String? = null
    var name: String? = null
    var contentType: String? = null
    var size: Long? = null
    var checksum: String? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(this.options)) {
        0 -> url = this.stringAdapter.a(reader) ?: throw rj1.m("url", "url", reader)
        1 -> name = this.stringAdapter.a(reader) ?: throw rj1.m("name", "name",
            reader)
        2 -> contentType = this.stringAdapter.a(reader) ?: throw
            rj1.m("contentType", "content_type", reader)
        // An explicit null for size throws here rather than becoming 0.
        3 -> size = this.longAdapter.a(reader) ?: throw rj1.m("size", "size",
            reader)
        4 -> checksum = this.stringAdapter.a(reader) ?: throw rj1.m("checksum",
            "checksum", reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // All five fields are required and none has a default. A missing key throws, naming both the
    // property and the JSON key.
    return WsEventDto.DeliverMessage.Payload.Attachment.Content(
      url = url ?: throw rj1.g("url", "url", reader),
      name = name ?: throw rj1.g("name", "name", reader),
      contentType = contentType ?: throw rj1.g("contentType", "content_type", reader),
      size = size ?: throw rj1.g("size", "size", reader),
      checksum = checksum ?: throw rj1.g("checksum", "checksum", reader),
    )
  }

  override
      fun e(writer: Nc0, value: WsEventDto.DeliverMessage.Payload.Attachment.Content?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("url")
    this.stringAdapter.e(writer, value.url)
    writer.r("name")
    this.stringAdapter.e(writer, value.name)
    writer.r("content_type")
    this.stringAdapter.e(writer, value.contentType)
    // size is always written as a number, because value.size cannot be null.
    writer.r("size")
    this.longAdapter.e(writer, value.size)
    writer.r("checksum")
    this.stringAdapter.e(writer, value.checksum)
    writer.g()
  }

  public override fun toString(): String = Strings.buildAdapterName(74,
      "WsEventDto.DeliverMessage.Payload.Attachment.Content")
}
