/*
 * Reads and writes the SuggestFromContextArticlesPost request body as a JSON object with Moshi.
 * fromJson gathers each known key into a local and skips unknown keys. It then builds the object
 * through the primary constructor, or through Kotlin's default-argument constructor when paging
 * was absent; that constructor is found by reflection and cached in constructorRef. toJson writes
 * all five keys in a fixed order using the same per-type adapters.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SuggestFromContextArticlesPostJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestFromContextArticlesPost>() {
  /**
   * selectName returns indexes in this order, so the when branches in fromJson must match: 0 is
   * languageId through 4 for paging.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("languageId", "pageUrl", "keywords", "autosuggest", "paging")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageId")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "keywords")

  private val autosuggestAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "autosuggest")

  private val pagingAdapter: JsonAdapter<FindArticlesPostPaging> = moshi.adapter(FindArticlesPostPaging::class.java,
      emptySet(), "paging")

  /**
   * Filled lazily; concurrent first calls may each look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestFromContextArticlesPost>? = null

  public override fun fromJson(reader: JsonReader): SuggestFromContextArticlesPost {
    var languageId: String? = null
    var pageUrl: String? = null
    var keywords: List<String>? = null
    var autosuggest: Boolean? = null
    var paging: FindArticlesPostPaging? = null
    reader.beginObject()
    // Bit i set means constructor parameter i takes its default; -1 sets every bit, and only
    // paging's bit 4 is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here with unexpectedNull, while a key never seen
        // fails later with missingProperty; a repeated key keeps its last value.
        0 -> languageId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("languageId", "languageId", reader)
        1 -> pageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
        2 -> keywords = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("keywords", "keywords", reader)
        3 -> autosuggest = autosuggestAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("autosuggest", "autosuggest", reader)
        4 -> {
          paging = pagingAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed
          // as-is instead of the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when paging appeared, so every argument is known and the plain constructor
    // suffices; otherwise mask0 is still -1.
    if (mask0 == 0xffffffef.toInt()) {
      return SuggestFromContextArticlesPost(
          languageId = languageId ?: throw Util.missingProperty("languageId", "languageId", reader),
          pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
          keywords = keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
          autosuggest = autosuggest ?: throw Util.missingProperty("autosuggest", "autosuggest", reader),
          paging = paging)
    } else {
      // Parameters are the five properties, then the mask int, then the marker type that singles
      // out the default-argument constructor.
      val localConstructor = this.constructorRef
          ?: SuggestFromContextArticlesPost::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          FindArticlesPostPaging::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor fills in defaults for the properties absent from the mask.
      val arguments = arrayOfNulls<Any?>(7)
      arguments[0] = languageId ?:  throw Util.missingProperty("languageId", "languageId", reader)
      arguments[1] = pageUrl ?:  throw Util.missingProperty("pageUrl", "pageUrl", reader)
      arguments[2] = keywords ?:  throw Util.missingProperty("keywords", "keywords", reader)
      arguments[3] = autosuggest ?:  throw Util.missingProperty("autosuggest", "autosuggest", reader)
      arguments[4] = paging
      arguments[5] = mask0
      arguments[6] = null
      return localConstructor.newInstance(*arguments) as SuggestFromContextArticlesPost
    }
  }

  public override fun toJson(writer: JsonWriter, value: SuggestFromContextArticlesPost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languageId")
    stringAdapter.toJson(writer, value.languageId)
    writer.name("pageUrl")
    stringAdapter.toJson(writer, value.pageUrl)
    writer.name("keywords")
    listAdapter.toJson(writer, value.keywords)
    writer.name("autosuggest")
    autosuggestAdapter.toJson(writer, value.autosuggest)
    // paging is written even when null, leaving null handling to pagingAdapter and the writer.
    writer.name("paging")
    pagingAdapter.toJson(writer, value.paging)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SuggestFromContextArticlesPost").append(')') }
}
