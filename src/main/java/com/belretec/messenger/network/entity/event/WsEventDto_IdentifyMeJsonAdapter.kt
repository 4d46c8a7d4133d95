/*
 * Converts the IdentifyMe event between JSON and Kotlin. payload is required, while id may be left
 * out so that the Kotlin default is used. fromJson() records in mask whether id was read. If it
 * was, the normal constructor is called. If not, the Kotlin synthetic default-arguments
 * constructor is found by reflection and cached in constructorRef. toJson() always writes both id
 * and payload.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.IdentifyMe
import com.belretec.messenger.network.entity.event.WsEventDto.IdentifyMe.Payload
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class WsEventDto_IdentifyMeJsonAdapter(moshi: Moshi) : JsonAdapter<IdentifyMe>() {
  /**
   * Volatile so that a constructor looked up by one thread is visible to the others. A race
   * between threads at most repeats the lookup.
   */
  @Volatile
  public var constructorRef: Constructor<IdentifyMe>? = null

  public val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): IdentifyMe {
    reader.beginObject()
    var id: String? = null
    var payload: Payload? = null
    // -1 keeps every default; -2 means "id" was read from the JSON
    var mask = -1
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      if (i == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (i != 0) {
        if (i != 1) {
          continue
        }
        // An explicit "payload": null throws here, while an absent payload is caught only after
        // the object ends.
        payload = payloadAdapter.fromJson(reader)
        if (payload == null) {
          throw Util.unexpectedNull("payload", "payload", reader)
        }
      } else {
        id = stringAdapter.fromJson(reader)
        if (id == null) {
          throw Util.unexpectedNull("id", "id", reader)
        }
        // Clears bit 0, which tells Kotlin's default-arguments mechanism that parameter 0 (id) was
        // supplied.
        mask = -2
      }
    }
    reader.endObject()
    if (mask == -2) {
      // When id was read, it is non-null at this point because null was rejected while reading.
      // Only payload still needs checking.
      return IdentifyMe(id as String, payload ?: throw Util.missingProperty("payload", "payload", reader))
    }
    // Falls back to the synthetic constructor that fills in default values
    val constructor: Constructor<IdentifyMe> = this.constructorRef
      ?: IdentifyMe::class.java.getDeclaredConstructor(String::class.java, Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here id is null and mask stays -1, so the constructor uses the default value for id. For
    // {"payload":{...}}, this path builds the event with the default id.
    if (payload != null) return constructor.newInstance(id, payload, mask, null)
    throw Util.missingProperty("payload", "payload", reader)
  }

  override fun toJson(writer: JsonWriter, identifyMe: IdentifyMe?) {
    if (identifyMe != null) {
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, identifyMe.id)
      writer.name("payload")
      payloadAdapter.toJson(writer, identifyMe.payload)
      writer.endObject()
      return
    }
    // Null is refused; wrap with nullSafe() to write JSON null.
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(43, "WsEventDto.IdentifyMe")
  }
}
