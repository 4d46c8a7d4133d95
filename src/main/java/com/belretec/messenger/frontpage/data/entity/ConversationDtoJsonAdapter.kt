package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

class ConversationDtoJsonAdapter(
    moshi: Jt0
) : rb0<ConversationDto>() {
    /**
     * The order of these names fixes the indices matched in a(): 0 is conversation_id and 4 is
     * last_message. Reordering them without changing the when branches would read values into the
     * wrong fields.
     */
    private val options: pc0 = pc0.a("conversation_id",
        "unseen_messages_count", "org_name", "agent", "last_message")

    /**
     * One String adapter serves both conversation_id and org_name.
     */
    private val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
        "id")

    private val intAdapter: rb0<Int> = moshi.c(Int::class.java,
        emptySet(), "unseenMessagesCount")

    private val agentAdapter: rb0<ConversationDto.Agent?> =
        moshi.c(ConversationDto.Agent::class.java, emptySet(), "agent")

    private val lastMessageAdapter: rb0<DeliverMessage?> =
        moshi.c(DeliverMessage::class.java, emptySet(), "lastMessage")

    /**
     * 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for
     * "ConversationDto" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConversationDto").append(')')
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun a(reader: tc0): ConversationDto {
      var id: String? = null
      var unseenMessagesCount: Int? = null
      var organizationName: String? = null
      var agent: ConversationDto.Agent? = null
      var lastMessage: DeliverMessage? = null
      reader.f()
      while (reader.I()) {
        when (reader.f0(options)) {
          // An explicit null for a required key fails here. A key that never appears fails after
          // the loop instead.
          0 -> id = stringAdapter.a(reader) ?: throw rj1.m("id", "conversation_id",
              reader)
          1 -> unseenMessagesCount = intAdapter.a(reader) ?:
              throw rj1.m("unseenMessagesCount", "unseen_messages_count", reader)
          2 -> organizationName = stringAdapter.a(reader) ?:
              throw rj1.m("organizationName", "org_name", reader)
          // agent and lastMessage stay null when the key is absent or its value is null.
          3 -> agent = agentAdapter.a(reader)
          4 -> lastMessage = lastMessageAdapter.a(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.h0()
            reader.i0()
          }
        }
      }
      reader.i()
      return ConversationDto(
        id = id ?: throw rj1.g("id", "conversation_id", reader),
          unseenMessagesCount = unseenMessagesCount ?: throw
          rj1.g("unseenMessagesCount", "unseen_messages_count", reader),
          organizationName = organizationName ?: throw
          rj1.g("organizationName", "org_name", reader),
          agent = agent,
          lastMessage = lastMessage
      )
    }

    /**
     * All five keys are always written, agent and last_message included when null. A null
     * ConversationDto itself is rejected.
     */
    override fun e(writer: Nc0, value: ConversationDto?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.f()
      writer.r("conversation_id")
      stringAdapter.e(writer, value.id)
      writer.r("unseen_messages_count")
      intAdapter.e(writer, value.unseenMessagesCount)
      writer.r("org_name")
      stringAdapter.e(writer, value.organizationName)
      writer.r("agent")
      agentAdapter.e(writer, value.agent)
      writer.r("last_message")
      lastMessageAdapter.e(writer, value.lastMessage)
      writer.g()
    }
}
