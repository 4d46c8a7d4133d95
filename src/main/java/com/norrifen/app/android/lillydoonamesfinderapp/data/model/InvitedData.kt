/*
 * Wraps a single nullable partner_email string, and @Keep keeps the class through code shrinking.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class InvitedData(
    val partner_email: String?
)
