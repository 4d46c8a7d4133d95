package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.Strings
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

internal class WsEventDto_ConversationStarted_PayloadJsonAdapter(
  moshi: Jt0,
) : rb0<WsEventDto.ConversationStarted.Payload>() {
  /**
   * Positions are the branch numbers in a(): conversation_id is 0, org_name is 1 and timestamp is
   * 2. Keep both in step.
   */
  private val options: pc0 = pc0.a("conversation_id", "org_name",
      "timestamp")

  private val stringAdapter: rb0<String> = moshi.c<String>(String::class.java,
      emptySet(), "conversationId")

  /**
   * This uses the same String class as stringAdapter, but its null results are kept because
   * timestamp is optional.
   */
  private val nullableStringAdapter: rb0<String?> = moshi.c<String?>(String::class.java,
      emptySet(), "timestamp")

  override fun a(reader: tc0): WsEventDto.ConversationStarted.Payload {
    var conversationId: String? = null
    var organizationName: String? = null
    var timestamp: String? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(this.options)) {
        // An explicit null throws here. A missing key throws after the loop instead, so the two
        // cases give different errors.
        0 -> conversationId = this.stringAdapter.a(reader) ?: throw
            rj1.m("conversationId", "conversation_id", reader)
        1 -> organizationName = this.stringAdapter.a(reader) ?: throw
            rj1.m("organizationName", "org_name", reader)
        // timestamp stays null when the key is missing or its value is null.
        2 -> timestamp = this.nullableStringAdapter.a(reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    return WsEventDto.ConversationStarted.Payload(
      conversationId = conversationId ?: throw rj1.g("conversationId",
          "conversation_id", reader),
      organizationName = organizationName ?: throw rj1.g("organizationName",
          "org_name", reader),
      timestamp = timestamp,
    )
  }

  override fun e(writer: Nc0, value: WsEventDto.ConversationStarted.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("conversation_id")
    this.stringAdapter.e(writer, value.conversationId)
    writer.r("org_name")
    this.stringAdapter.e(writer, value.organizationName)
    // The key is written even when timestamp is null.
    writer.r("timestamp")
    this.nullableStringAdapter.e(writer, value.timestamp)
    writer.g()
  }

  public override fun toString(): String = Strings.buildAdapterName(60,
      "WsEventDto.ConversationStarted.Payload")
}
