package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

class CategoriesResponseJsonAdapter(moshi: Jt0) : rb0<CategoriesResponse>() {
  /**
   * Only data is read; other keys are skipped.
   */
  private val options: pc0 = pc0.a("data")
  private val dataAdapter: rb0<CategoriesResponseData> =
      moshi.c(CategoriesResponseData::class.java, emptySet(), "data")

  override fun a(reader: tc0): CategoriesResponse {
    var data: CategoriesResponseData? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // Unlike the other adapters, the two names passed on error differ: data_ and data.
        0 ->
          data = dataAdapter.a(reader) ?: throw
              rj1.m("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    // A missing data key is detected only here, after the object closes.
    reader.i()
    return CategoriesResponse(
        data = data ?: throw rj1.g("data_", "data", reader)
    )
  }

  override fun e(writer: Nc0, value_: CategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("data")
    dataAdapter.e(writer, value_.data)

    writer.g()
  }

  /**
   * Capacity 40 is 21 prefix chars, 18 for the name and one paren.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
  }
}
