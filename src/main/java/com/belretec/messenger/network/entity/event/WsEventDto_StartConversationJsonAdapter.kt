/*
 * Reads and writes the StartConversation websocket event as a JSON object with "id" and "payload"
 * keys, handing each value to an adapter taken from the Moshi instance passed in. fromJson records
 * in a bit mask whether "id" was read. With the mask it picks between the plain constructor and a
 * defaults-aware one, which it finds by reflection and keeps for later calls. toJson writes both
 * keys, "id" first.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Written in the form of the other generated adapters here: WsEventDto.StartConversation is marked
// for a generated adapter and registered as "start-conversation", but its adapter was not in the
// first commit. "id" takes its default when absent; "payload" is required.
internal class WsEventDto_StartConversationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WsEventDto.StartConversation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val payloadAdapter: JsonAdapter<WsEventDto.StartConversation.Payload> =
      moshi.adapter(WsEventDto.StartConversation.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.StartConversation>? = null

  override fun fromJson(reader: JsonReader): WsEventDto.StartConversation {
    var id: String? = null
    var payload: WsEventDto.StartConversation.Payload? = null
    // Starts with all bits set; bit 0 stands for "id", and clearing it records that the key was
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Example: -1 and 0xfffffffe gives -2, which selects the plain constructor below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = payloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // An unknown key has its name and value skipped, so extra fields in the event are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means id came from the JSON, so the cast is sound: a read id can't be null.
    if (mask0 == -2) {
      return WsEventDto.StartConversation(
        id = id as String,
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
      )
    }
    // Without "id" the mask stays -1, and the event is built through the constructor whose int and
    // marker parameters tell it which arguments take their defaults; two threads may both look it
    // up, which only repeats the work.
    val localConstructor = constructorRef
        ?: WsEventDto.StartConversation::class.java.getDeclaredConstructor(String::class.java,
            WsEventDto.StartConversation.Payload::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      id,
      payload ?: throw Util.missingProperty("payload", "payload", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: WsEventDto.StartConversation?) {
    // A null event is refused; callers that may write null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  override fun toString(): String = buildAdapterName(52, "WsEventDto.StartConversation")
}
