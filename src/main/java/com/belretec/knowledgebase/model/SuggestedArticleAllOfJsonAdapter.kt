/*
 * Converts SuggestedArticleAllOf to and from JSON with a required category and an optional
 * highlights object. fromJson records in a bit mask whether highlights appeared. If it did, the
 * primary constructor is called; otherwise the reflected default-argument constructor, cached in
 * constructorRef, supplies the default for highlights. toJson always writes both keys.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SuggestedArticleAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedArticleAllOf>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "highlights")

  private val categoryAdapter: JsonAdapter<BaseCategory> = moshi.adapter(BaseCategory::class.java,
      emptySet(), "category")

  private val highlightsAdapter: JsonAdapter<SuggestedArticleAllOfHighlights> =
      moshi.adapter(SuggestedArticleAllOfHighlights::class.java, emptySet(), "highlights")

  @Volatile
  private var constructorRef: Constructor<SuggestedArticleAllOf>? = null

  public override fun fromJson(reader: JsonReader): SuggestedArticleAllOf {
    var category: BaseCategory? = null
    var highlights: SuggestedArticleAllOfHighlights? = null
    reader.beginObject()
    // All bits start set, meaning every parameter defaults; only bit 1, for highlights, is ever
    // cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        1 -> {
          // The bit is cleared even if highlights is an explicit JSON null, so that null reaches
          // the constructor instead of the default.
          highlights = highlightsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only "category" leaves mask0 at -1 and takes the reflective
    // path; adding "highlights" makes it 0xfffffffd and uses the direct call.
    if (mask0 == 0xfffffffd.toInt()) {
      return SuggestedArticleAllOf(
          category = category ?: throw Util.missingProperty("category", "category", reader),
          highlights = highlights)
    } else {
      val localConstructor = this.constructorRef
          ?: SuggestedArticleAllOf::class.java.getDeclaredConstructor(BaseCategory::class.java,
          SuggestedArticleAllOfHighlights::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor fills in defaults for the properties absent from the mask.
      val arguments = arrayOfNulls<Any?>(4)
      arguments[0] = category ?:  throw Util.missingProperty("category", "category", reader)
      arguments[1] = highlights
      arguments[2] = mask0
      arguments[3] = null
      return localConstructor.newInstance(*arguments) as SuggestedArticleAllOf
    }
  }

  public override fun toJson(writer: JsonWriter, value: SuggestedArticleAllOf?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("highlights")
    highlightsAdapter.toJson(writer, value.highlights)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SuggestedArticleAllOf").append(')') }
}
