package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.tc0

internal class SettingsDto_ElevioJsonAdapter(
    moshi: Jt0,
) : rb0<SettingsDto.Elevio>() {
    /**
     * companyId is the only known key. A missing key or an explicit null both give a null
     * companyId.
     */
    val options: pc0 = pc0.a("companyId")
    val companyIdAdapter: rb0<String?> =
        moshi.c(String::class.java, kotlin.collections.emptySet(), "companyId")

    override fun a(reader: tc0): SettingsDto.Elevio {
        var companyId: String? = null
        reader.f()
        while (reader.I()) {
            // A repeated companyId keeps the last value read.
            when (reader.f0(options)) {
                0 -> companyId = companyIdAdapter.a(reader)
                -1 -> {
                    // Any other key is skipped with its value.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
        return SettingsDto.Elevio(
            companyId = companyId
        )
    }

    override fun e(writer: Nc0, value: SettingsDto.Elevio?) {
        // Null is refused here, so writing a null Elevio needs nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.f()
        writer.r("companyId")
        companyIdAdapter.e(writer, value.companyId)
        writer.g()
    }

    override fun toString(): String = BindingFactory.buildAdapterName(40, "SettingsDto.Elevio")
}
