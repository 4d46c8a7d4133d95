/*
 * Lists the additional item categories, each tied to the lowercase string key that
 * toSubscriptionAdditionalItemType compares against.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

enum class SubscriptionAdditionalItemType(
    val type: String
) {
    WIPES(type = "wipes"),
    SKIN_CARE(type = "skincare"),
    CHANGE_MATS(type = "change_mats"),
    MIA(type = "mia"),
    FEM_CARE(type = "femcare"),
    SWIM_PANTS(type = "swimpants"),
    INCONTINENCE(type = "incontinence"),
    /**
     * Fallback returned for any key that matches no other entry.
     */
    UNKNOWN(type = "unknown")
}
