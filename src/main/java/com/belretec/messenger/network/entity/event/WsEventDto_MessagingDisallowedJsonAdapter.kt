/*
 * Converts a messaging-disallowed event, an id string plus a nested payload, between JSON and
 * WsEventDto.MessagingDisallowed, and delegates the payload to Moshi's adapter for
 * WsEventDto.MessagingDisallowed.Payload. mask0 tracks whether id was read. When id is present the
 * constructor is called directly. When it is absent, a reflected default-argument constructor,
 * looked up once and kept in constructorRef, fills in id's default. A missing payload is an error
 * in both cases.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_MessagingDisallowedJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.MessagingDisallowed>() {
  /**
   * Index 0 is id, index 1 is payload, and unrecognised keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val payloadAdapter: JsonAdapter<WsEventDto.MessagingDisallowed.Payload> =
      moshi.adapter(WsEventDto.MessagingDisallowed.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.MessagingDisallowed>? = null

  override fun fromJson(reader: JsonReader): WsEventDto.MessagingDisallowed {
    var result: WsEventDto.MessagingDisallowed
    reader.beginObject()
    var id: String? = null
    var payload: WsEventDto.MessagingDisallowed.Payload? = null
    // All bits start set. Bit 0 corresponds to id, and a set bit means "use the default" for that
    // parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        0 -> {
          id = stringAdapter.fromJson(reader) as String?
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // Clearing bit 0 turns -1 into -2, which is 0xfffffffe as an Int.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A duplicate payload key replaces the earlier nested object.
          payload = payloadAdapter.fromJson(reader) as WsEventDto.MessagingDisallowed.Payload?
          if (payload == null) {
            throw Util.unexpectedNull("payload", "payload", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With id present the mask is exactly -2 and this direct path runs. Any read without id keeps
    // -1 and goes to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      /* All parameters with defaults are set, invoke the constructor directly */
      if (id == null) {
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      }
      if (payload == null) {
        throw Util.missingProperty("payload", "payload", reader)
      }
      result = WsEventDto.MessagingDisallowed(
        id = id,
        payload = payload
      )
    } else {
      val localConstructor: Constructor<WsEventDto.MessagingDisallowed> = this.constructorRef
          ?: run {
          // The parameter types come in a fixed order: each declared parameter, then the Int mask,
          // then the marker class. A mismatch makes getDeclaredConstructor throw
          // NoSuchMethodException.
          val cs = arrayOf<Class<*>>(String::class.java,
              WsEventDto.MessagingDisallowed.Payload::class.java, Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER!!)
          WsEventDto.MessagingDisallowed::class.java.getDeclaredConstructor(*cs)
            .also { this.constructorRef = it }
        }
      // payload has no default, so it is required on this path too, and the error names the JSON
      // key.
      if (payload == null) {
        throw Util.missingProperty("payload", "payload", reader)
      }
      // Because bit 0 is still set, the null passed for id is replaced by its default. The final
      // null is the marker argument.
      result = localConstructor.newInstance(
        id,
        payload,
        mask0,
        null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: WsEventDto.MessagingDisallowed?) {
    val disallowed = value_ as WsEventDto.MessagingDisallowed?
    if (disallowed == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, disallowed.id)
    writer.name("payload")
    payloadAdapter.toJson(writer, disallowed.payload)
    writer.endObject()
  }

  /**
   * 52 is 21 prefix characters, plus the 30-character type name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WsEventDto.MessagingDisallowed").append(')') }
}
