package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

class ConversationDto_AgentJsonAdapter(
    moshi: Jt0
) : rb0<ConversationDto.Agent>() {
    /**
     * The index order matches a(): 0 is id, 1 is name and 2 is avatar_url.
     */
    private val options: pc0 = pc0.a("id", "name", "avatar_url")

    private val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: rb0<String?> = moshi.c(String::class.java,
        emptySet(), "avatarUrl")

    /**
     * 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for "ConversationDto.Agent" and 1
     * for ")".
     */
    override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationDto.Agent").append(')')
    }

    override fun a(reader: tc0): ConversationDto.Agent {
      var id: String? = null
      var name: String? = null
      var avatarUrl: String? = null
      reader.f()
      while (reader.I()) {
        when (reader.f0(options)) {
          // id and name are required. A null value fails here, and a missing key fails after the
          // loop.
          0 -> id = stringAdapter.a(reader) ?: throw rj1.m("id", "id", reader)
          1 -> name = stringAdapter.a(reader) ?: throw rj1.m("name", "name", reader)
          // avatar_url stays null when it is null or absent.
          2 -> avatarUrl = nullableStringAdapter.a(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.h0()
            reader.i0()
          }
        }
      }
      reader.i()
      return ConversationDto.Agent(
        id = id ?: throw rj1.g("id", "id", reader),
        name = name ?: throw rj1.g("name", "name", reader),
        avatarUrl = avatarUrl
      )
    }

    override fun e(writer: Nc0, value: ConversationDto.Agent?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.f()
      writer.r("id")
      stringAdapter.e(writer, value.id)
      writer.r("name")
      stringAdapter.e(writer, value.name)
      writer.r("avatar_url")
      // avatar_url is written even when null, so the key is always present in the output.
      nullableStringAdapter.e(writer, value.avatarUrl)
      writer.g()
    }
}
