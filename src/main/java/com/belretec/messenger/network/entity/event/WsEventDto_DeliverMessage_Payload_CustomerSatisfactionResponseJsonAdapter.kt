package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

/**
 * Reads and writes a customer satisfaction response. message_id, conversation_id and content are
 * required, and timestamp is optional.
 */
public class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponseJsonAdapter(moshi: Jt0) : rb0<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse>() {
  /**
   * Each branch index in a() is the position of a name in this list, so reordering the names means
   * moving the branches with them.
   */
  public val options: pc0 = pc0.a("message_id", "conversation_id", "content", "timestamp")

  /**
   * One adapter serves both messageId and conversationId because both are non-null strings.
   */
  public val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "messageId")

  public val contentAdapter: rb0<WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content> = moshi.c(WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content::class.java, emptySet(), "content")

  public val contentNullableStringAdapter: rb0<String?> = moshi.c(String::class.java, emptySet(), "timestamp")

  override fun a(reader: tc0): WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse {
    reader.f()
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content? = null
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
            // timestamp has no null check, so a JSON null or a missing key both leave it null.
            timestamp = contentNullableStringAdapter.a(reader)
          } else {
            content = contentAdapter.a(reader)
            // An explicit JSON null fails here. A key that never appears fails after the loop
            // instead.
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
        // If a key repeats, the later value overwrites the earlier one.
        messageId = stringAdapter.a(reader)
        if (messageId == null) {
          throw rj1.m("messageId", "message_id", reader)
        }
      }
    }
    reader.i()
    if (messageId == null) {
      throw rj1.g("messageId", "message_id", reader)
    }
    if (conversationId == null) {
      throw rj1.g("conversationId", "conversation_id", reader)
    }
    if (content == null) {
      throw rj1.g("content", "content", reader)
    }
    return WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse(messageId, conversationId, content, timestamp)
  }

  /**
   * Every name, timestamp included, is passed to the writer even when its value is null. A null
   * payload throws instead of writing.
   */
  override fun e(writer: Nc0, payload: WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse?) {
    if (payload != null) {
      writer.f()
      writer.r("message_id")
      stringAdapter.e(writer, payload.messageId)
      writer.r("conversation_id")
      stringAdapter.e(writer, payload.conversationId)
      writer.r("content")
      contentAdapter.e(writer, payload.content)
      writer.r("timestamp")
      contentNullableStringAdapter.e(writer, payload.timestamp)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(84, "WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse")
  }
}
