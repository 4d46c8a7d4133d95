/*
 * Maps SearchArticlesResponseData to a JSON object whose only recognized key is "searchArticles",
 * and passes that value to the PaginatedFoundArticles adapter obtained from Moshi. Other keys are
 * skipped. The object must contain that key with a non-null value.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchArticlesResponseDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SearchArticlesResponseData>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "searchArticles"
  )

  private val searchArticlesAdapter: JsonAdapter<PaginatedFoundArticles> =
      moshi.adapter(PaginatedFoundArticles::class.java, emptySet(), "searchArticles")

  override fun fromJson(reader: JsonReader): SearchArticlesResponseData {
    var searchArticles: PaginatedFoundArticles? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once instead of counting as absent, so it gives a different
        // error than a missing key.
        0 -> searchArticles = searchArticlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "searchArticles", "searchArticles", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field check, so the missing-key error is
    // raised only after the whole object has been read.
    reader.endObject()

    return SearchArticlesResponseData(
        searchArticles ?: throw Util.missingProperty("searchArticles", "searchArticles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchArticlesResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("searchArticles")
    searchArticlesAdapter.toJson(writer, value.searchArticles)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("SearchArticlesResponseData").append(')') }
}
