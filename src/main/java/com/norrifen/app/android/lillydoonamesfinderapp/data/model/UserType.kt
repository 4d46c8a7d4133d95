package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Constant names and their SerializedName strings are spelled differently, so renaming one leaves the other
 * unchanged.
 */
enum class UserType {
    @SerializedName("female-baby")
    FEMALE_BABY,

    @SerializedName("default")
    DEFAULT,

    @SerializedName("pregnant")
    PREGNANT,

    @SerializedName("female")
    FEMALE,

    @SerializedName("male-baby")
    MALE_BABY,

    @SerializedName("male")
    MALE
}
