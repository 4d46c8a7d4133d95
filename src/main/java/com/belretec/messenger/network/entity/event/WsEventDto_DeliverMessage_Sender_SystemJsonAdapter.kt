package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender.System
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.tc0

/**
 * Sender with no fields. options is empty, so nothing read from the JSON reaches the result.
 */
public class WsEventDto_DeliverMessage_Sender_SystemJsonAdapter(moshi: Jt0) : rb0<System>() {
  public val options: pc0 = pc0.a()

  override fun a(reader: tc0): System {
    reader.f()
    while (reader.I()) {
      if (reader.f0(options) == -1) {
        reader.h0()
        reader.i0()
      }
    }
    reader.i()
    // The returned System is built the same way whatever the object contained.
    return System()
  }

  /**
   * Writes an empty object for any non-null System, and a null throws.
   */
  override fun e(writer: Nc0, system: System?) {
    if (system != null) {
      writer.f()
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(61, "WsEventDto.DeliverMessage.Sender.System")
  }
}
