/*
 * Converts the DeliverMessage event between JSON and its Kotlin object through the keys "id",
 * "sender" and "payload". Sender and payload go to their own delegate adapters. fromJson takes
 * them as they come, so a JSON null or an absent key leaves either of them null without error.
 * Only "id" is checked: an explicit null throws, while an absent id is filled with the class's
 * default. For that default it uses a bitmask and a reflective constructor cached in
 * constructorRef. toJson writes all three keys in order.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload as DeliverMessagePayload
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender as DeliverMessageSender
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WsEventDto_DeliverMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WsEventDto.DeliverMessage>() {
  /**
   * Positions are the branch numbers in fromJson(): "id" is 0, "sender" is 1 and "payload" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sender", "payload")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val senderAdapter: JsonAdapter<DeliverMessageSender> =
      moshi.adapter<DeliverMessageSender>(DeliverMessageSender::class.java,
      emptySet(), "sender")

  private val payloadAdapter: JsonAdapter<DeliverMessagePayload> =
      moshi.adapter<DeliverMessagePayload>(DeliverMessagePayload::class.java,
      emptySet(), "payload")

  /**
   * The constructor is cached on first use. It is volatile so other threads see the stored
   * reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WsEventDto.DeliverMessage>? = null

  override fun fromJson(reader: JsonReader): WsEventDto.DeliverMessage {
    var id: String? = null
    var sender: DeliverMessageSender? = null
    var payload: DeliverMessagePayload? = null
    // Bit 0 stays set while "id" is absent and must take its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Example: -1 and 0xfffffffe gives -2, the only value that selects the primary
          // constructor below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // There is no null check here, unlike "id": a JSON null simply stores null.
        1 -> sender = this.senderAdapter.fromJson(reader)
        2 -> payload = this.payloadAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any object that carried a non-null "id" takes this branch, whether sender and payload were
    // present or not.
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
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The arguments are id, sender, payload, mask0 and the marker slot, in the order of the
      // types given to getDeclaredConstructor. Changing one list without the other breaks the
      // reflective call at runtime.
      return localConstructor.newInstance(
        id,
        sender,
        payload,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WsEventDto.DeliverMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("sender")
    // value.sender is passed straight through, so a null sender reaches senderAdapter as null.
    this.senderAdapter.toJson(writer, value.sender)
    writer.name("payload")
    this.payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  public override fun toString(): String = buildAdapterName(47, "WsEventDto.DeliverMessage")
}
