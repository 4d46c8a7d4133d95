package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.DeliverMessagePayload
import com.belretec.messenger.support.DeliverMessageSender
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.Strings
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import java.lang.reflect.Constructor

internal class WsEventDto_DeliverMessageJsonAdapter(
  moshi: Jt0,
) : rb0<WsEventDto.DeliverMessage>() {
  /**
   * Positions are the branch numbers in a(): "id" is 0, "sender" is 1 and "payload" is 2.
   */
  private val options: pc0 = pc0.a("id", "sender", "payload")

  private val idAdapter: rb0<String> = moshi.c<String>(String::class.java, emptySet(),
      "id")

  private val senderAdapter: rb0<DeliverMessageSender> =
      moshi.c<DeliverMessageSender>(DeliverMessageSender::class.java,
      emptySet(), "sender")

  private val payloadAdapter: rb0<DeliverMessagePayload> =
      moshi.c<DeliverMessagePayload>(DeliverMessagePayload::class.java,
      emptySet(), "payload")

  /**
   * This is filled on the first lookup and reused after that. Concurrent lookups may overlap, and
   * either result is fine to store.
   */
  @Volatile
  private var constructorRef: Constructor<WsEventDto.DeliverMessage>? = null

  override fun a(reader: tc0): WsEventDto.DeliverMessage {
    var id: String? = null
    var sender: DeliverMessageSender? = null
    var payload: DeliverMessagePayload? = null
    // Bit 0 stays set while "id" is absent and must take its default value
    var mask0 = -1
    reader.f()
    while (reader.I()) {
      when (reader.f0(this.options)) {
        0 -> {
          id = this.idAdapter.a(reader) ?: throw rj1.m("id", "id", reader)
          // -1 becomes -2, which marks "id" as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // sender and payload have no null check. A null value and a missing key both leave them
        // null, and they are passed on as they are.
        1 -> sender = this.senderAdapter.a(reader)
        2 -> payload = this.payloadAdapter.a(reader)
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // -2 means "id" was read, so the cast cannot fail.
    if (mask0 == -2) {
      return WsEventDto.DeliverMessage(
        id = id as kotlin.String,
        sender = sender,
        payload = payload,
      )
    } else {
      // The synthetic default-arguments constructor fills in the missing values
      val localConstructor = constructorRef
          ?: WsEventDto.DeliverMessage::class.java.getDeclaredConstructor(String::class.java,
              DeliverMessageSender::class.java,
              DeliverMessagePayload::class.java, Int::class.javaPrimitiveType,
              rj1.c)
              .also { constructorRef = it }
      // mask0 of -1 makes the constructor give "id" its default. sender and payload are passed
      // exactly as read. The last argument is null.
      return localConstructor.newInstance(
        id,
        sender,
        payload,
        mask0,
        null
      )
    }
  }

  override fun e(writer: Nc0, value: WsEventDto.DeliverMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("id")
    this.idAdapter.e(writer, value.id)
    // sender and payload are written even when null, through their own adapters.
    writer.r("sender")
    this.senderAdapter.e(writer, value.sender)
    writer.r("payload")
    this.payloadAdapter.e(writer, value.payload)
    writer.g()
  }

  public override fun toString(): String = Strings.buildAdapterName(47, "WsEventDto.DeliverMessage")
}
