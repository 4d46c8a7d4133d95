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
 * Reads the outer object. Only data is kept; other names are skipped with their values.
 */
class SuggestedArticlesResponseJsonAdapter(moshi: Jt0) :
    rb0<SuggestedArticlesResponse>() {
    val options: pc0 = pc0.a("data")

    val suggestedArticlesResponseDataAdapter: rb0<SuggestedArticlesResponseData> =
        moshi.c(SuggestedArticlesResponseData::class.java, lL.a, "data")

    override fun a(reader: tc0): SuggestedArticlesResponse? {
        var data_: SuggestedArticlesResponseData? = null

        reader.f()

        while (reader.I()) {
            when (reader.f0(options)) {
                -1 -> {
                    // Unknown name: skip it along with its value.
                    reader.h0()
                    reader.i0()
                }
                // The first name is data_, the local variable, while the second is data, the name
                // in options. A null value throws at once.
                0 -> data_ = suggestedArticlesResponseDataAdapter
                    .a(reader)
                    ?: throw rj1.m(
                        "data_",
                        "data",
                        reader
                    )
            }
        }

        reader.i()

        // A missing data throws here. If data appears twice, the later value is used.
        return SuggestedArticlesResponse(
            data = data_ ?: throw rj1.g(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun e(writer: Nc0, value_: SuggestedArticlesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()

        writer.r("data")
        suggestedArticlesResponseDataAdapter.e(writer, value_.data)
        writer.g()
    }

    override fun toString(): kotlin.String = x1.n(47, "SuggestedArticlesResponse")
}
