package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_MessageSent_PayloadJsonAdapter(moshi: Jt0) : rb0() {
  private val options: pc0 = pc0.a("message_id", "conversation_id", "timestamp")

  private val stringAdapter: rb0 = moshi.c(String::class.java, emptySet(), "messageId")

  /**
   * Every key must be present with a non-null string. The JSON may list the keys in any order,
   * because presence is checked only after the loop.
   */
  override fun a(reader: tc0): WsEventDto.MessageSent.Payload {
    reader.f()
    var messageId: String? = null
    var conversationId: String? = null
    var timestamp: String? = null
    while (reader.I()) {
      // Branch numbers follow the order of names in options, so reordering that list means
      // renumbering these cases.
      val i = reader.f0(options)
      when (i) {
        0 -> {
          // A repeated key overwrites the earlier value. An explicit null fails right here, before
          // the missing-key checks below.
          messageId = stringAdapter.a(reader) as String?
          if (messageId == null) {
            throw rj1.m("messageId", "message_id", reader)
          }
        }
        1 -> {
          conversationId = stringAdapter.a(reader) as String?
          if (conversationId == null) {
            throw rj1.m("conversationId", "conversation_id", reader)
          }
        }
        2 -> {
          timestamp = stringAdapter.a(reader) as String?
          if (timestamp == null) {
            throw rj1.m("timestamp", "timestamp", reader)
          }
        }
        -1 -> {
          // Keys not listed in options come back as -1 and land here rather than in a field.
          reader.h0()
          reader.i0()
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
    if (timestamp == null) {
      throw rj1.g("timestamp", "timestamp", reader)
    }
    return WsEventDto.MessageSent.Payload(
      messageId = messageId,
      conversationId = conversationId,
      timestamp = timestamp
    )
  }

  override fun e(writer: Nc0, value_: Any?) {
    val payload = value_ as WsEventDto.MessageSent.Payload?
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("message_id")
    stringAdapter.e(writer, payload.messageId)
    writer.r("conversation_id")
    stringAdapter.e(writer, payload.conversationId)
    writer.r("timestamp")
    stringAdapter.e(writer, payload.timestamp)
    writer.g()
  }

  /**
   * Capacity 52 = 21 for "GeneratedJsonAdapter(" + 30 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WsEventDto.MessageSent.Payload").append(')') }
}
