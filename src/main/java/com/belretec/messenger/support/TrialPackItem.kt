package com.belretec.messenger.support

/**
 * One trial pack as the trial-pack configurator lists it (written from its callers: the view
 * model builds it from the shop's TrialPackSizeItem; the screen's handlers read id and isSelected).
 */
data class TrialPackItem(
    @JvmField val id: String?,
    @JvmField val size: Int,
    @JvmField val type: String,
    @JvmField val isSelected: Boolean,
    @JvmField val color: String?,
    @JvmField val weightRecommendation: String?,
    @JvmField val quantityPerUnit: Int,
    @JvmField val imageUrl: String?,
)
