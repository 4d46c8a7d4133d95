package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.Text.Content
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Message text plus an optional contentType. Only text is required.
 */
public class WsEventDto_DeliverMessage_Payload_Text_ContentJsonAdapter(moshi: Jt0) : rb0<Content>() {
  /**
   * contentType is matched in camelCase, unlike the snake_case names of the enclosing payload.
   */
  public val options: pc0 = pc0.a("text", "contentType")

  public val textAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "text")

  public val contentTypeAdapter: rb0<String?> = moshi.c(String::class.java, emptySet(), "contentType")

  override fun a(reader: tc0): Content {
    reader.f()
    var text: String? = null
    var contentType: String? = null
    while (reader.I()) {
      val i = reader.f0(options)
      if (i == -1) {
        reader.h0()
        reader.i0()
      } else if (i != 0) {
        if (i != 1) {
          continue
        }
        // contentType takes whatever string or null the JSON holds, and an absent key also gives
        // null.
        contentType = contentTypeAdapter.a(reader)
      } else {
        text = textAdapter.a(reader)
        if (text == null) {
          throw rj1.m("text", "text", reader)
        }
      }
    }
    reader.i()
    // Returns only after the whole object is consumed, so a missing text is reported at the
    // object's end.
    if (text != null) return Content(text, contentType)
    throw rj1.g("text", "text", reader)
  }

  override fun e(writer: Nc0, text: Content?) {
    if (text != null) {
      writer.f()
      writer.r("text")
      textAdapter.e(writer, text.text)
      writer.r("contentType")
      contentTypeAdapter.e(writer, text.contentType)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(68, "WsEventDto.DeliverMessage.Payload.Text.Content")
  }
}
