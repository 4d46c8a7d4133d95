/*
 * Converts the ConversationStarted event between JSON and its Kotlin object through the keys "id"
 * and "payload". Each value is handed to a delegate adapter that is resolved from the Moshi
 * instance once, at construction. fromJson reads the object in one pass, skips unknown keys and
 * records in a bitmask whether "id" arrived. With "id" present it calls the primary constructor.
 * Without it, it calls a reflectively found constructor that is cached in constructorRef after
 * first use.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WsEventDto_ConversationStartedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WsEventDto.ConversationStarted>() {
  /**
   * Positions in this list are the branch numbers in fromJson(): "id" is 0 and "payload" is 1. Reordering
   * the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val payloadAdapter: JsonAdapter<WsEventDto.ConversationStarted.Payload> =
      moshi.adapter<WsEventDto.ConversationStarted.Payload>(WsEventDto.ConversationStarted.Payload::class.java,
      emptySet(), "payload")

  /**
   * This is looked up only when an object without "id" is first read. It is volatile so a value
   * stored by one thread is seen by the others, and two racing threads just store equal
   * Constructor objects.
   */
  @Volatile
  private var constructorRef: Constructor<WsEventDto.ConversationStarted>? = null

  override fun fromJson(reader: JsonReader): WsEventDto.ConversationStarted {
    var id: String? = null
    var payload: WsEventDto.ConversationStarted.Payload? = null
    // Bit 0 stays set while "id" is absent and must take its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // ANDing -1 with 0xfffffffe clears only bit 0 and leaves -2, which is the value tested
          // after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = this.payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // The name and its value are both consumed, so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // The cast holds because mask0 becomes -2 only in branch 0, which stores a non-null id.
      // Payload has no default and is required on both paths.
      return WsEventDto.ConversationStarted(
        id = id as kotlin.String,
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
      )
    } else {
      // The synthetic default-arguments constructor fills in the missing values
      val localConstructor = constructorRef
          ?: WsEventDto.ConversationStarted::class.java.getDeclaredConstructor(String::class.java,
              WsEventDto.ConversationStarted.Payload::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The arguments follow the parameter types passed to getDeclaredConstructor. Here id is null
      // and bit 0 of mask0 is set, so the constructor supplies the default for id.
      return localConstructor.newInstance(
        id,
        payload ?: throw Util.missingProperty("payload", "payload", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WsEventDto.ConversationStarted?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, "id" first, whatever their values.
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("payload")
    this.payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  public override fun toString(): String = buildAdapterName(52, "WsEventDto.ConversationStarted")
}
