package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.System
import com.belretec.messenger.support.buildAdapterName
import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.JsonReader as tc0

/**
 * Sender with no fields. options is empty, so nothing read from the JSON reaches the result.
 */
public class WsEventDto_DeliverMessage_Sender_SystemJsonAdapter(moshi: Jt0) : rb0<System>() {
  public val options: pc0 = pc0.of()

  override fun fromJson(reader: tc0): System {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    // The returned System is built the same way whatever the object contained.
    return System()
  }

  /**
   * Writes an empty object for any non-null System, and a null throws.
   */
  override fun toJson(writer: Nc0, system: System?) {
    if (system != null) {
      writer.beginObject()
      writer.endObject()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return buildAdapterName(61, "WsEventDto.DeliverMessage.Sender.System")
  }
}
