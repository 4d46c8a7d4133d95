/*
 * Gson maps the top-level feed category keys to constants, and each constant also carries the same
 * key string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class FeedCategory(val category: String) {
    /**
     * Each constant repeats its key in both the annotation and the category property. The
     * annotation governs JSON mapping, so a change to one must be made to the other to keep them
     * equal.
     */
    @SerializedName("all")
    ALL("all"),

    @SerializedName("pregnancy")
    PREGNANCY("pregnancy"),

    @SerializedName("birth")
    BIRTH("birth"),

    @SerializedName("baby-life")
    BABY_LIFE("baby-life"),

    @SerializedName("toddler-life")
    TODDLER_LIFE("toddler-life"),

    @SerializedName("diy")
    DIY("diy"),

    @SerializedName("videos")
    VIDEOS("videos"),

    @SerializedName("sustainability")
    SUSTAINABILITY("sustainability"),

    @SerializedName("columns")
    COLUMNS("columns"),
}
