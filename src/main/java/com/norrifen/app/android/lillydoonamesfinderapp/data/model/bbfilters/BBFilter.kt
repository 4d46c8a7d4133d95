/*
 * Filter settings with a user id, pregnancy flag, age, child-age and radius bounds, and chosen
 * categories alongside the full category list.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.bbfilters

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse

/**
 * Only all_categories is non-nullable; the snake_case property names carry no serialized-name
 * annotation, so they act as the keys as written.
 */
@Keep
data class BBFilter(
    val user_id: String?,
    val is_pregnant: Boolean?,
    val age_from: Float?,
    val age_to: Float?,
    val child_age_from: Float?,
    val child_age_to: Float?,
    val radius: Float?,
    val categories: List<TargetResponse>?,
    val all_categories: List<TargetResponse>,
)
