/*
 * Names the screens a rating can come from; enums serialize by constant name, so renaming a
 * constant breaks saved values.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps

import java.io.Serializable

enum class RatingScreen : Serializable {
    SUBSCRIPTION_DETAILS,
    SUBSCRIPTION_DETAILS_GENERAL,
    CONTENT_WALL,
    NAME_FINDER,
    BABY_BUDDIES,
    PROFILE,
    FRIEND_REFERRAL,
}
