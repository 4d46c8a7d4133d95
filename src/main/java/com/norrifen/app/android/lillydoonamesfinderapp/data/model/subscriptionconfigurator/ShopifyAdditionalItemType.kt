/*
 * Lists additional item kinds with their string keys; parsing matches keys exactly and falls back
 * to UNKNOWN.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

enum class ShopifyAdditionalItemType(val type: String) {
    WIPES("wipes"),
    SKIN_CARE("skin-care"),
    CHANGE_MATS("changemats"),
    SWIM_PANTS("swim-pants"),
    MIA("mia"),
    FEM_CARE("femcare"),
    INCONTINENCE("incontinence"),
    UNKNOWN("unknown")
}
