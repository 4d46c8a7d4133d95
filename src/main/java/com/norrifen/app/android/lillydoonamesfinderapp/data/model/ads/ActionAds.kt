package com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * Kept from shrinking so these constant names stay as written.
 */
@Keep
enum class ActionAds {
    @AY0("0") NOTHING,
    @AY0("1") BABY_BUDDIES,
    @AY0("2") TRIAL_PACK,
    @AY0("3") CONFIGURATOR
}
