package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.Strings
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

internal class WsEventDto_DeliverMessage_Payload_AttachmentJsonAdapter(
  moshi: Jt0,
) : rb0<WsEventDto.DeliverMessage.Payload.Attachment>() {
  /**
   * Positions are the branch numbers in a(): message_id 0, conversation_id 1, content 2, timestamp
   * 3.
   */
  private val options: pc0 = pc0.a("message_id", "conversation_id",
      "content", "timestamp")

  /**
   * This one adapter reads both message_id and conversation_id.
   */
  private val stringAdapter: rb0<String> = moshi.c<String>(String::class.java,
      emptySet(), "messageId")

  private val contentAdapter: rb0<WsEventDto.DeliverMessage.Payload.Attachment.Content> =
      moshi.c<WsEventDto.DeliverMessage.Payload.Attachment.Content>(WsEventDto.DeliverMessage.Payload.Attachment.Content::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: rb0<String?> = moshi.c<String?>(String::class.java,
      emptySet(), "timestamp")

  override fun a(reader: tc0): WsEventDto.DeliverMessage.Payload.Attachment {
    var messageId: String? = null
    var conversationId: String? = null
    var content: WsEventDto.DeliverMessage.Payload.Attachment.Content? = null
    var timestamp: String? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(this.options)) {
        // An explicit null for a required key throws here. A missing one throws after the loop.
        0 -> messageId = this.stringAdapter.a(reader) ?: throw rj1.m("messageId",
            "message_id", reader)
        1 -> conversationId = this.stringAdapter.a(reader) ?: throw
            rj1.m("conversationId", "conversation_id", reader)
        2 -> content = this.contentAdapter.a(reader) ?: throw rj1.m("content",
            "content", reader)
        // timestamp is the only optional field. It stays null when it is missing or null.
        3 -> timestamp = this.nullableStringAdapter.a(reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // messageId, conversationId and content have no defaults, so any of them missing fails the
    // whole object.
    return WsEventDto.DeliverMessage.Payload.Attachment(
      messageId = messageId ?: throw rj1.g("messageId", "message_id", reader),
      conversationId = conversationId ?: throw rj1.g("conversationId", "conversation_id",
          reader),
      content = content ?: throw rj1.g("content", "content", reader),
      timestamp = timestamp,
    )
  }

  override fun e(writer: Nc0, value: WsEventDto.DeliverMessage.Payload.Attachment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("message_id")
    this.stringAdapter.e(writer, value.messageId)
    writer.r("conversation_id")
    this.stringAdapter.e(writer, value.conversationId)
    writer.r("content")
    this.contentAdapter.e(writer, value.content)
    // The key is written even when timestamp is null.
    writer.r("timestamp")
    this.nullableStringAdapter.e(writer, value.timestamp)
    writer.g()
  }

  public override fun toString(): String = Strings.buildAdapterName(66,
      "WsEventDto.DeliverMessage.Payload.Attachment")
}
