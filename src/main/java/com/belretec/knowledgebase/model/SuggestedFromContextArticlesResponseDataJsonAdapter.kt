package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.lL
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.x1

/**
 * Same shape as the suggestArticles adapter, but keyed on suggestArticlesFromContext. Other names
 * are skipped along with their values.
 */
class SuggestedFromContextArticlesResponseDataJsonAdapter(moshi: Jt0) :
    rb0<SuggestedFromContextArticlesResponseData>() {
    val options: pc0 = pc0.a("suggestArticlesFromContext")

    val paginatedFoundArticlesAdapter: rb0<PaginatedFoundArticles> =
        moshi.c(PaginatedFoundArticles::class.java, lL.a, "suggestArticlesFromContext")

    override fun a(reader: tc0): SuggestedFromContextArticlesResponseData? {
        var suggestArticlesFromContext: PaginatedFoundArticles? = null

        reader.f()

        while (reader.I()) {
            when (reader.f0(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.h0()
                    reader.i0()
                }
                // An explicit null throws while reading. A repeated name replaces the earlier
                // value.
                0 -> suggestArticlesFromContext =
                    paginatedFoundArticlesAdapter
                        .a(reader)
                        ?: throw rj1.m(
                            "suggestArticlesFromContext",
                            "suggestArticlesFromContext",
                            reader
                        )
            }
        }

        reader.i()

        // Reached only after the whole object is read. A missing suggestArticlesFromContext throws
        // here.
        return SuggestedFromContextArticlesResponseData(
            suggestArticlesFromContext = suggestArticlesFromContext ?: throw rj1.g(
                "suggestArticlesFromContext",
                "suggestArticlesFromContext",
                reader
            )
        )
    }

    override fun e(
        writer: Nc0,
        value_: SuggestedFromContextArticlesResponseData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()

        // Writes the single name from options, so a read followed by a write keeps the key
        // unchanged.
        writer.r("suggestArticlesFromContext")
        paginatedFoundArticlesAdapter.e(writer, value_.suggestArticlesFromContext)
        writer.g()
    }

    override fun toString(): kotlin.String =
        x1.n(62, "SuggestedFromContextArticlesResponseData")
}
