package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.Strings
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import java.lang.reflect.Constructor

internal class WsEventDto_ConversationStartedJsonAdapter(
  moshi: Jt0,
) : rb0<WsEventDto.ConversationStarted>() {
  /**
   * Positions in this list are the branch numbers in a(): "id" is 0 and "payload" is 1. Reordering
   * the list means renumbering those branches.
   */
  private val options: pc0 = pc0.a("id", "payload")

  private val idAdapter: rb0<String> = moshi.c<String>(String::class.java, emptySet(),
      "id")

  private val payloadAdapter: rb0<WsEventDto.ConversationStarted.Payload> =
      moshi.c<WsEventDto.ConversationStarted.Payload>(WsEventDto.ConversationStarted.Payload::class.java,
      emptySet(), "payload")

  /**
   * This is filled on the first lookup and reused after that. Two threads may both do the lookup,
   * and either result is fine to store.
   */
  @Volatile
  private var constructorRef: Constructor<WsEventDto.ConversationStarted>? = null

  override fun a(reader: tc0): WsEventDto.ConversationStarted {
    var id: String? = null
    var payload: WsEventDto.ConversationStarted.Payload? = null
    // Bit 0 stays set while "id" is absent and must take its default value
    var mask0 = -1
    reader.f()
    while (reader.I()) {
      when (reader.f0(this.options)) {
        0 -> {
          // An explicit null for "id" throws here instead of falling back to the default.
          id = this.idAdapter.a(reader) ?: throw rj1.m("id", "id", reader)
          // Clearing bit 0 turns -1 into -2 (0xfffffffe), which is the value tested after the
          // loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = this.payloadAdapter.a(reader) ?: throw rj1.m("payload",
            "payload", reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // -2 means "id" was read, so the cast below cannot fail. "payload" has no default, so if it is
    // missing both paths throw.
    if (mask0 == -2) {
      return WsEventDto.ConversationStarted(
        id = id as kotlin.String,
        payload = payload ?: throw rj1.g("payload", "payload", reader),
      )
    } else {
      // The synthetic default-arguments constructor fills in the missing values
      val localConstructor = constructorRef
          ?: WsEventDto.ConversationStarted::class.java.getDeclaredConstructor(String::class.java,
              WsEventDto.ConversationStarted.Payload::class.java, Int::class.javaPrimitiveType,
              rj1.c)
              .also { constructorRef = it }
      // mask0 is still -1 here, so the constructor gives "id" its default. The last argument is
      // passed as null.
      return localConstructor.newInstance(
        id,
        payload ?: throw rj1.g("payload", "payload", reader),
        mask0,
        null
      )
    }
  }

  override fun e(writer: Nc0, value: WsEventDto.ConversationStarted?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("id")
    this.idAdapter.e(writer, value.id)
    writer.r("payload")
    this.payloadAdapter.e(writer, value.payload)
    writer.g()
  }

  public override fun toString(): String = Strings.buildAdapterName(52, "WsEventDto.ConversationStarted")
}
