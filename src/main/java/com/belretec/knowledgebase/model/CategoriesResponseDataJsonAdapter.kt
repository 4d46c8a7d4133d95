package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1

class CategoriesResponseDataJsonAdapter(moshi: Jt0) : rb0<CategoriesResponseData>() {
  /**
   * Only categories is read; every other key is skipped.
   */
  private val options: pc0 = pc0.a("categories")
  private val categoriesAdapter: rb0<List<CategoryWithRelation>> =
      moshi.c(wH1.h(List::class.java,
      CategoryWithRelation::class.java), emptySet(), "categories")

  override fun a(reader: tc0): CategoriesResponseData {
    var categories: List<CategoryWithRelation>? = null
    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // A null list throws here, and a missing key throws once the object closes.
        0 ->
          categories = categoriesAdapter.a(reader) ?: throw
              rj1.m("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    return CategoriesResponseData(
        categories = categories ?: throw rj1.g("categories",
        "categories", reader)
    )
  }

  /**
   * Null input throws instead of being written as a JSON null.
   */
  override fun e(writer: Nc0, value_: CategoriesResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("categories")
    categoriesAdapter.e(writer, value_.categories)

    writer.g()
  }

  /**
   * Capacity 44 is 21 prefix chars, 22 for the name and one paren.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CategoriesResponseData").append(')')
  }
}
