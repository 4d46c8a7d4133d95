package com.belretec.knowledgebase.model

import com.squareup.moshi.Moshi as Jt0
import com.squareup.moshi.JsonWriter as Nc0
import kotlin.collections.emptySet
import com.squareup.moshi.JsonReader.Options as pc0
import com.squareup.moshi.JsonAdapter as rb0
import com.squareup.moshi.internal.Util as rj1
import com.squareup.moshi.JsonReader as tc0
import com.belretec.messenger.support.buildAdapterName

/**
 * Same shape as the suggestArticles adapter, but keyed on suggestArticlesFromContext. Other names
 * are skipped along with their values.
 */
class SuggestedFromContextArticlesResponseDataJsonAdapter(moshi: Jt0) :
    rb0<SuggestedFromContextArticlesResponseData>() {
    val options: pc0 = pc0.of("suggestArticlesFromContext")

    val paginatedFoundArticlesAdapter: rb0<PaginatedFoundArticles> =
        moshi.adapter(PaginatedFoundArticles::class.java, emptySet(), "suggestArticlesFromContext")

    override fun fromJson(reader: tc0): SuggestedFromContextArticlesResponseData? {
        var suggestArticlesFromContext: PaginatedFoundArticles? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws while reading. A repeated name replaces the earlier
                // value.
                0 -> suggestArticlesFromContext =
                    paginatedFoundArticlesAdapter
                        .fromJson(reader)
                        ?: throw rj1.unexpectedNull(
                            "suggestArticlesFromContext",
                            "suggestArticlesFromContext",
                            reader
                        )
            }
        }

        reader.endObject()

        // Reached only after the whole object is read. A missing suggestArticlesFromContext throws
        // here.
        return SuggestedFromContextArticlesResponseData(
            suggestArticlesFromContext = suggestArticlesFromContext ?: throw rj1.missingProperty(
                "suggestArticlesFromContext",
                "suggestArticlesFromContext",
                reader
            )
        )
    }

    override fun toJson(
        writer: Nc0,
        value_: SuggestedFromContextArticlesResponseData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Writes the single name from options, so a read followed by a write keeps the key
        // unchanged.
        writer.name("suggestArticlesFromContext")
        paginatedFoundArticlesAdapter.toJson(writer, value_.suggestArticlesFromContext)
        writer.endObject()
    }

    override fun toString(): kotlin.String =
        buildAdapterName(62, "SuggestedFromContextArticlesResponseData")
}
