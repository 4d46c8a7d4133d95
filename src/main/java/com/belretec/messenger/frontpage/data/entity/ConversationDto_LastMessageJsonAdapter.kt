package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

class ConversationDto_LastMessageJsonAdapter(
    moshi: Jt0
) : rb0<ConversationDto.LastMessage>() {
    /**
     * The index order matches a(): 0 is id, 1 is type, 2 is sender and 3 is payload.
     */
    private val options: pc0 = pc0.a("id", "type", "sender", "payload")

    private val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
        "id")

    /**
     * Sender and Payload are read by their own nested adapters, which enforce their required
     * fields.
     */
    private val senderAdapter: rb0<ConversationDto.LastMessage.Sender> =
        moshi.c(ConversationDto.LastMessage.Sender::class.java, emptySet(), "sender")

    private val payloadAdapter: rb0<ConversationDto.LastMessage.Payload> =
        moshi.c(ConversationDto.LastMessage.Payload::class.java, emptySet(), "payload")

    /**
     * 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for "ConversationDto.LastMessage"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationDto.LastMessage").append(')')
    }

    /**
     * Every field is required and no branch accepts null. Any null or missing key ends the read
     * with an exception, and a repeated key keeps its last value.
     */
    override fun a(reader: tc0): ConversationDto.LastMessage {
      var id: String? = null
      var type: String? = null
      var sender: ConversationDto.LastMessage.Sender? = null
      var payload: ConversationDto.LastMessage.Payload? = null
      reader.f()
      while (reader.I()) {
        when (reader.f0(options)) {
          0 -> id = stringAdapter.a(reader) ?: throw rj1.m("id", "id", reader)
          1 -> type = stringAdapter.a(reader) ?: throw rj1.m("type", "type", reader)
          // An explicit null sender fails here. A sender key that never appears fails when the
          // object is built after the loop.
          2 -> sender = senderAdapter.a(reader) ?: throw rj1.m("sender", "sender",
              reader)
          3 -> payload = payloadAdapter.a(reader) ?: throw rj1.m("payload",
              "payload", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.h0()
            reader.i0()
          }
        }
      }
      reader.i()
      return ConversationDto.LastMessage(
        id = id ?: throw rj1.g("id", "id", reader),
          type = type ?: throw rj1.g("type", "type", reader),
          sender = sender ?: throw rj1.g("sender", "sender", reader),
          payload = payload ?: throw rj1.g("payload", "payload", reader)
      )
    }

    /**
     * Keys are written in the same order as in options, and all four are always present.
     */
    override fun e(writer: Nc0, value: ConversationDto.LastMessage?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.f()
      writer.r("id")
      stringAdapter.e(writer, value.id)
      writer.r("type")
      stringAdapter.e(writer, value.type)
      writer.r("sender")
      senderAdapter.e(writer, value.sender)
      writer.r("payload")
      payloadAdapter.e(writer, value.payload)
      writer.g()
    }
}
