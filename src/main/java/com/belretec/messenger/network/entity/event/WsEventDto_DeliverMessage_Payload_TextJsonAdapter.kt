package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.Text
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Same layout as the satisfaction response adapter, with Text.Content in place of the response
 * content.
 */
public class WsEventDto_DeliverMessage_Payload_TextJsonAdapter(moshi: Jt0) : rb0<Text>() {
  /**
   * Branch indices in a() follow this order: 0 message_id, 1 conversation_id, 2 content, 3
   * timestamp.
   */
  public val options: pc0 = pc0.a("message_id", "conversation_id", "content", "timestamp")

  public val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "messageId")

  public val contentAdapter: rb0<Text.Content> = moshi.c(Text.Content::class.java, emptySet(), "content")

  /**
   * Nullable adapter, because timestamp is the only field here allowed to stay null.
   */
  public val contentNullableStringAdapter: rb0<String?> = moshi.c(String::class.java, emptySet(), "timestamp")

  override fun a(reader: tc0): Text {
    reader.f()
    var messageId: String? = null
    var conversationId: String? = null
    var content: Text.Content? = null
    var timestamp: String? = null
    while (reader.I()) {
      val i = reader.f0(options)
      if (i == -1) {
        reader.h0()
        reader.i0()
      } else if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              continue
            }
            timestamp = contentNullableStringAdapter.a(reader)
          } else {
            content = contentAdapter.a(reader)
            // A JSON null for content throws here. An absent content throws after the loop.
            if (content == null) {
              throw rj1.m("content", "content", reader)
            }
          }
        } else {
          conversationId = stringAdapter.a(reader)
          if (conversationId == null) {
            throw rj1.m("conversationId", "conversation_id", reader)
          }
        }
      } else {
        messageId = stringAdapter.a(reader)
        if (messageId == null) {
          throw rj1.m("messageId", "message_id", reader)
        }
      }
    }
    reader.i()
    // Required fields are checked in the order messageId, conversationId, content, so the first
    // missing one is the one reported.
    if (messageId == null) {
      throw rj1.g("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw rj1.g("conversationId", "conversation_id", reader)
    }
    if (content == null) {
      throw rj1.g("content", "content", reader)
    }
    return Text(messageId, conversationId, content, timestamp)
  }

  /**
   * A null Text throws rather than writing a JSON null.
   */
  override fun e(writer: Nc0, text: Text?) {
    if (text != null) {
      writer.f()
      writer.r("message_id")
      stringAdapter.e(writer, text.messageId)
      writer.r("conversation_id")
      stringAdapter.e(writer, text.conversationId)
      writer.r("content")
      contentAdapter.e(writer, text.content)
      writer.r("timestamp")
      contentNullableStringAdapter.e(writer, text.timestamp)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(60, "WsEventDto.DeliverMessage.Payload.Text")
  }
}
