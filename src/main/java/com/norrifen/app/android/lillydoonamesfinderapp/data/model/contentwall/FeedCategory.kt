package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * Each annotation value equals its category string. Keep the two identical when adding or renaming
 * a constant.
 */
@Keep
enum class FeedCategory(val category: String) {
    @AY0("all")
    ALL("all"),

    @AY0("pregnancy")
    PREGNANCY("pregnancy"),

    @AY0("birth")
    BIRTH("birth"),

    @AY0("baby-life")
    BABY_LIFE("baby-life"),

    @AY0("toddler-life")
    TODDLER_LIFE("toddler-life"),

    @AY0("diy")
    DIY("diy"),

    @AY0("videos")
    VIDEOS("videos"),

    @AY0("sustainability")
    SUSTAINABILITY("sustainability"),

    @AY0("columns")
    COLUMNS("columns"),
}
