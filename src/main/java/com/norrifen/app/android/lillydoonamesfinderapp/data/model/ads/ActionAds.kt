/*
 * Lists the actions an ad can trigger; Gson reads and writes each one as the string code "0" to
 * "3".
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ActionAds {
    @SerializedName("0") NOTHING,
    @SerializedName("1") BABY_BUDDIES,
    @SerializedName("2") TRIAL_PACK,
    @SerializedName("3") CONFIGURATOR
}
