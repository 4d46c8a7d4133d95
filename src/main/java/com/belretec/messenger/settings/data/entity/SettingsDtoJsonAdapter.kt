package com.belretec.messenger.settings.data.entity

import com.belretec.messenger.support.BindingFactory
import com.belretec.messenger.support.Jt0
import com.belretec.messenger.support.Nc0
import com.belretec.messenger.support.pc0
import com.belretec.messenger.support.rb0
import com.belretec.messenger.support.rj1
import com.belretec.messenger.support.tc0
import com.belretec.messenger.support.wH1

internal class SettingsDtoJsonAdapter(
    moshi: Jt0,
) : rb0<SettingsDto>() {
    /**
     * Key order must match the when indices: 0 avatars, 1 style, 2 general.
     */
    val options: pc0 =
        pc0.a("avatars", "style", "general")
    val avatarsAdapter: rb0<List<String>?> = moshi.c(
        wH1.h(
            List::class.java,
            String::class.java
        ), kotlin.collections.emptySet(), "avatars")

    val styleAdapter: rb0<SettingsDto.Style> = moshi.c(
        SettingsDto.Style::class.java, kotlin.collections.emptySet(), "style")
    val generalAdapter: rb0<SettingsDto.General> = moshi.c(
        SettingsDto.General::class.java, kotlin.collections.emptySet(), "general")

    override fun a(reader: tc0): SettingsDto {
        var avatars: List<String>? = null
        var style: SettingsDto.Style? = null
        var general: SettingsDto.General? = null
        reader.f()
        while (reader.I()) {
            // If a key repeats, the last value read wins.
            when (reader.f0(options)) {
                0 -> avatars = avatarsAdapter.a(reader)
                // An explicit null for style or general throws at once. A missing key throws only
                // after the object ends.
                1 -> style = styleAdapter.a(reader)
                    ?: throw rj1.m("style", "style", reader)
                2 -> general = generalAdapter.a(reader)
                    ?: throw rj1.m("general", "general", reader)
                -1 -> {
                    // Unknown keys have both name and value skipped, so extra fields are ignored.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.i()
        return SettingsDto(
            avatars = avatars,
            style = style ?: throw rj1.g("style", "style", reader),
            general = general ?: throw rj1.g("general", "general", reader)
        )
    }

    override fun e(writer: Nc0, value: SettingsDto?) {
        // Null is refused; nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.f()
        writer.r("avatars")
        avatarsAdapter.e(writer, value.avatars)
        writer.r("style")
        styleAdapter.e(writer, value.style)
        writer.r("general")
        generalAdapter.e(writer, value.general)
        writer.g()
    }

    override fun toString(): String = BindingFactory.buildAdapterName(33, "SettingsDto")
}
