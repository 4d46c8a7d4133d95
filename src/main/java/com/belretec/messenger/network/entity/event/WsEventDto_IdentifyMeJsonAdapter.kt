package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.IdentifyMe
import com.belretec.messenger.network.entity.event.WsEventDto.IdentifyMe.Payload
import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

import java.lang.reflect.Constructor

/**
 * id has a constructor default and payload does not, so only payload is required in the JSON.
 */
public class WsEventDto_IdentifyMeJsonAdapter(moshi: Jt0) : rb0<IdentifyMe>() {
  /**
   * Filled on the first reflective lookup. Volatile so other threads see the stored constructor.
   */
  @Volatile
  public var constructorRef: Constructor<IdentifyMe>? = null

  public val options: pc0 = pc0.a("id", "payload")

  public val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(), "id")

  public val payloadAdapter: rb0<Payload> = moshi.c(Payload::class.java, emptySet(), "payload")

  override fun a(reader: tc0): IdentifyMe {
    reader.f()
    var id: String? = null
    var payload: Payload? = null
    // -1 keeps every default; -2 means "id" was read from the JSON
    var mask = -1
    while (reader.I()) {
      val i = reader.f0(options)
      if (i == -1) {
        reader.h0()
        reader.i0()
      } else if (i != 0) {
        if (i != 1) {
          continue
        }
        payload = payloadAdapter.a(reader)
        if (payload == null) {
          throw rj1.m("payload", "payload", reader)
        }
      } else {
        id = stringAdapter.a(reader)
        // An explicit null id throws here instead of falling back to the default.
        if (id == null) {
          throw rj1.m("id", "id", reader)
        }
        // -2 is -1 with bit 0 cleared, marking parameter 0 (id) as supplied.
        mask = -2
      }
    }
    reader.i()
    if (mask == -2) {
      // id cannot be null here, since mask becomes -2 only after its null check.
      return IdentifyMe(id as String, payload ?: throw rj1.g("payload", "payload", reader))
    }
    // Falls back to the synthetic constructor that fills in default values
    val constructor: Constructor<IdentifyMe> = this.constructorRef
      ?: IdentifyMe::class.java.getDeclaredConstructor(String::class.java, Payload::class.java, Int::class.javaPrimitiveType, rj1.c).also { this.constructorRef = it }
    // With mask -1, id is passed as null and replaced by its default, so an object holding only
    // payload still parses.
    if (payload != null) return constructor.newInstance(id, payload, mask, null)
    throw rj1.g("payload", "payload", reader)
  }

  override fun e(writer: Nc0, identifyMe: IdentifyMe?) {
    if (identifyMe != null) {
      writer.f()
      writer.r("id")
      stringAdapter.e(writer, identifyMe.id)
      writer.r("payload")
      payloadAdapter.e(writer, identifyMe.payload)
      writer.g()
      return
    }
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }

  override fun toString(): String {
    return BindingFactory.buildAdapterName(43, "WsEventDto.IdentifyMe")
  }
}
