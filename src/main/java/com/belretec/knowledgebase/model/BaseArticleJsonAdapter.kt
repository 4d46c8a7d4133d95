package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1
import java.lang.reflect.Constructor

class BaseArticleJsonAdapter(moshi: Jt0) : rb0<BaseArticle>() {
  /**
   * Indexes here must match the when branches in a: id is 0 and tags is 5.
   */
  private val options: pc0 = pc0.a("id", "title", "lastPublishedAt",
      "slug", "pinned", "tags")

  private val stringAdapter: rb0<String> = moshi.c(String::class.java, emptySet(),
      "id")

  private val longAdapter: rb0<Long> = moshi.c(Long::class.javaPrimitiveType,
      emptySet(), "lastPublishedAt")

  private val booleanAdapter: rb0<Boolean> = moshi.c(Boolean::class.javaPrimitiveType,
      emptySet(), "pinned")

  private val listOfStringAdapter: rb0<List<String>> =
      moshi.c(wH1.h(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Cached after the first reflective lookup. Two concurrent first calls may both look it up and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BaseArticle>? = null

  override fun a(reader: tc0): BaseArticle {
    var id: String? = null
    var title: String? = null
    var lastPublishedAt: Long? = null
    var slug: String? = null
    var pinned: Boolean? = null
    var tags: List<String>? = null
    // All bits set means no defaulted parameter was supplied. Bit 5 is cleared once tags is read.
    var mask = -1

    reader.f()
    while (reader.I()) {
      when (reader.f0(options)) {
        // A key present with a null value throws here. A key that never appears throws after the
        // object closes. Repeated keys overwrite.
        0 ->
          id = stringAdapter.a(reader) ?: throw rj1.m("id", "id",
              reader)
        1 ->
          title = stringAdapter.a(reader) ?: throw rj1.m("title",
              "title", reader)
        2 ->
          lastPublishedAt = longAdapter.a(reader) ?: throw
              rj1.m("lastPublishedAt", "lastPublishedAt", reader)
        3 ->
          slug = stringAdapter.a(reader) ?: throw rj1.m("slug",
              "slug", reader)
        4 ->
          pinned = booleanAdapter.a(reader) ?: throw
              rj1.m("pinned", "pinned", reader)
        5 -> {
          tags = listOfStringAdapter.a(reader)
          // Clearing bit 5 (0x20) marks tags as supplied, even when its JSON value was null.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.i()
    // Equality means tags was seen, so the parsed value replaces the default.
    return if (mask == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BaseArticle(
          id = id ?: throw rj1.g("id", "id", reader),
          title = title ?: throw rj1.g("title", "title", reader),
          lastPublishedAt = lastPublishedAt ?: throw
          rj1.g("lastPublishedAt", "lastPublishedAt", reader),
          slug = slug ?: throw rj1.g("slug", "slug", reader),
          pinned = pinned ?: throw rj1.g("pinned", "pinned", reader),
          tags = tags
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: BaseArticle::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          rj1.c).also { this.constructorRef = it }
      // Bit 5 still set makes the synthetic constructor use the default null for tags.
      localConstructor.newInstance(id ?: throw rj1.g("id", "id", reader),
          title ?: throw rj1.g("title", "title", reader),
          lastPublishedAt ?: throw rj1.g("lastPublishedAt",
          "lastPublishedAt", reader), slug ?: throw
          rj1.g("slug", "slug", reader), pinned ?: throw
          rj1.g("pinned", "pinned", reader), tags, mask, null)
    }
  }

  override fun e(writer: Nc0, value_: BaseArticle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.r("id")
    stringAdapter.e(writer, value_.id)

    writer.r("title")
    stringAdapter.e(writer, value_.title)

    writer.r("lastPublishedAt")
    longAdapter.e(writer, value_.lastPublishedAt)

    writer.r("slug")
    stringAdapter.e(writer, value_.slug)

    writer.r("pinned")
    booleanAdapter.e(writer, value_.pinned)

    writer.r("tags")
    listOfStringAdapter.e(writer, value_.tags)

    writer.g()
  }

  /**
   * Capacity 33 is 21 prefix chars, 11 for the name and one paren.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("BaseArticle").append(')')
  }
}
