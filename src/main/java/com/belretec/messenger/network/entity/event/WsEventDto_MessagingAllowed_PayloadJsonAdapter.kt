package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_MessagingAllowed_PayloadJsonAdapter(moshi: Jt0) : rb0() {
  private val options: pc0 = pc0.a("conversation_id", "timestamp")

  private val conversationIdAdapter: rb0 = moshi.c(String::class.java,
      emptySet(), "conversationId")

  private val timestampAdapter: rb0 = moshi.c(String::class.java, emptySet(),
      "timestamp")

  /**
   * Only conversation_id is required. timestamp may be absent or null, and then stays null.
   */
  override fun a(reader: tc0): WsEventDto.MessagingAllowed.Payload {
    reader.f()
    var conversationId: String? = null
    var timestamp: String? = null
    while (reader.I()) {
      val i = reader.f0(options)
      when (i) {
        0 -> {
          conversationId = conversationIdAdapter.a(reader) as String?
          if (conversationId == null) {
            throw rj1.m("conversationId", "conversation_id", reader)
          }
        }
        // There is no null check here, so an explicit null timestamp is accepted, unlike
        // conversation_id.
        1 -> timestamp = timestampAdapter.a(reader) as String?
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // This runs after the loop, so a missing key fails only once the whole object has been read.
    if (conversationId == null) {
      throw rj1.g("conversationId", "conversation_id", reader)
    }
    return WsEventDto.MessagingAllowed.Payload(
      conversationId = conversationId,
      timestamp = timestamp
    )
  }

  /**
   * A null timestamp is handed to timestampAdapter as is, but a null payload throws.
   */
  override fun e(writer: Nc0, value_: Any?) {
    val payload = value_ as WsEventDto.MessagingAllowed.Payload?
    if (payload == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("conversation_id")
    conversationIdAdapter.e(writer, payload.conversationId)
    writer.r("timestamp")
    timestampAdapter.e(writer, payload.timestamp)
    writer.g()
  }

  /**
   * 57 = 21 + 35 for the type name + 1.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("WsEventDto.MessagingAllowed.Payload").append(')') }
}
