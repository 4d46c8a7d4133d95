/*
 * Converts a ping event, a JSON object holding a single id string, between JSON and
 * WsEventDto.Ping. While reading, fromJson records in mask0 whether id arrived. With id, the
 * constructor is called directly. Without it, a reflected default-argument constructor, cached in
 * constructorRef, supplies id's default. toJson writes only the id key.
 */
package com.belretec.messenger.network.entity.event

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("ClassName", "DEPRECATION")
public class WsEventDto_PingJsonAdapter(moshi: Moshi) : JsonAdapter<WsEventDto.Ping>() {
  /**
   * Only id is recognised, at index 0. Every other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<WsEventDto.Ping>? = null

  override fun fromJson(reader: JsonReader): WsEventDto.Ping {
    var result: WsEventDto.Ping
    reader.beginObject()
    var id: String? = null
    // -1 means id has not been supplied yet, and bit 0 stands for id.
    var mask0 = -1
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        0 -> {
          id = stringAdapter.fromJson(reader) as String?
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // Clearing bit 0 changes -1 to -2, the value tested after endObject.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"id":"p1"} gives -2 and this branch. {} or {"other":1} keeps -1 and goes to the reflective
    // branch, so the Ping gets id's default.
    if (mask0 == 0xfffffffe.toInt()) {
      /* All parameters with defaults are set, invoke the constructor directly */
      if (id == null) {
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      }
      result = WsEventDto.Ping(
        id = id
      )
    } else {
      val localConstructor: Constructor<WsEventDto.Ping> = this.constructorRef ?: run {
        // The types are String for id, Int for the mask, then the marker class. They must match
        // the default-argument constructor exactly, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val cs = arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER!!)
        WsEventDto.Ping::class.java.getDeclaredConstructor(*cs).also { this.constructorRef = it }
      }
      // id is null here. The set bit 0 makes the constructor use the default instead, and the last
      // null fills the marker slot.
      result = localConstructor.newInstance(
        id,
        mask0,
        null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: WsEventDto.Ping?) {
    val ping = value_ as WsEventDto.Ping?
    if (ping == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, ping.id)
    writer.endObject()
  }

  /**
   * 37 is 21 prefix characters, plus the 15-character type name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WsEventDto.Ping").append(')') }
}
