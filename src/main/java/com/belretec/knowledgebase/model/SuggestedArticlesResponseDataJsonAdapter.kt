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
 * Reads and writes an object whose only known field is suggestArticles. Any other name is skipped
 * along with its value.
 */
class SuggestedArticlesResponseDataJsonAdapter(moshi: Jt0) :
    rb0<SuggestedArticlesResponseData>() {
    val options: pc0 = pc0.a("suggestArticles")

    val paginatedFoundArticlesAdapter: rb0<PaginatedFoundArticles> =
        moshi.c(PaginatedFoundArticles::class.java, lL.a, "suggestArticles")

    override fun a(reader: tc0): SuggestedArticlesResponseData? {
        var suggestArticles: PaginatedFoundArticles? = null

        reader.f()

        while (reader.I()) {
            when (reader.f0(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.h0()
                    reader.i0()
                }
                // An explicit null throws here, while reading. If the name appears twice, the
                // later value replaces the earlier one.
                0 -> suggestArticles = paginatedFoundArticlesAdapter
                    .a(reader)
                    ?: throw rj1.m(
                        "suggestArticles",
                        "suggestArticles",
                        reader
                    )
            }
        }

        reader.i()

        // Reached only after the whole object is read. A missing suggestArticles throws here
        // instead of returning a partial value.
        return SuggestedArticlesResponseData(
            suggestArticles = suggestArticles ?: throw rj1.g(
                "suggestArticles",
                "suggestArticles",
                reader
            )
        )
    }

    override fun e(writer: Nc0, value_: SuggestedArticlesResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()

        // Writes the single name from options.
        writer.r("suggestArticles")
        paginatedFoundArticlesAdapter.e(writer, value_.suggestArticles)
        writer.g()
    }

    override fun toString(): kotlin.String = x1.n(51, "SuggestedArticlesResponseData")
}
