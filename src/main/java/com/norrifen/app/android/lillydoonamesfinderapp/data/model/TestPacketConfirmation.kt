/*
 * Confirmation reply for a test packet, with status, url, message and nullable order data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TestPacketConfirmation(
    val status: String?,
    val url: String?,
    val message: String?,
    val data: TestPacketConfirmationData?
)
