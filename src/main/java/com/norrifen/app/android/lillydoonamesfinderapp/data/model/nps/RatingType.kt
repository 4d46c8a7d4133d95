/*
 * Five rating levels with explicit scores 1 to 5 rather than ordinals: HAPPY scores 4 but has
 * ordinal 3.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps

import java.io.Serializable

enum class RatingType(val score: Int) : Serializable {
    HATE_IT(1),
    UNHAPPY(2),
    NEUTRAL(3),
    HAPPY(4),
    LOVE_IT(5),
}
