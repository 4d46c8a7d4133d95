package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0

class BaseCategoryJsonAdapter(moshi: Jt0) : rb0<BaseCategory>() {
  /**
   * Index order must match the when branches in a.
   */
  private val options: pc0 = pc0.a("id", "title")
  private val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
      "id")

  override fun a(reader: tc0): BaseCategory {
    var id: String? = null
    var title: String? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // A null value throws here, and a missing key throws after the loop. Repeated keys
        // overwrite.
        0 ->
          id = stringAdapter.a(reader) ?: throw rj1.m("id", "id",
              reader)
        1 ->
          title = stringAdapter.a(reader) ?: throw rj1.m("title",
              "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    return BaseCategory(
        id = id ?: throw rj1.g("id", "id", reader),
        title = title ?: throw rj1.g("title", "title", reader)
    )
  }

  /**
   * Null input throws rather than being written as a JSON null.
   */
  override fun e(writer: Nc0, value_: BaseCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("id")
    stringAdapter.e(writer, value_.id)

    writer.r("title")
    stringAdapter.e(writer, value_.title)

    writer.g()
  }

  /**
   * Capacity 34 is 21 prefix chars, 12 for the name and one paren.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("BaseCategory").append(')')
  }
}
