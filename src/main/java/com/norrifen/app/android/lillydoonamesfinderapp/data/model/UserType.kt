package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.google.gson.annotations.SerializedName as AY0

/**
 * Constant names and their AY0 strings are spelled differently, so renaming one leaves the other
 * unchanged.
 */
enum class UserType {
    @AY0("female-baby")
    FEMALE_BABY,

    @AY0("default")
    DEFAULT,

    @AY0("pregnant")
    PREGNANT,

    @AY0("female")
    FEMALE,

    @AY0("male-baby")
    MALE_BABY,

    @AY0("male")
    MALE
}
