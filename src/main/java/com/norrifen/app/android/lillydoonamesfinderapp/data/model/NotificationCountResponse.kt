/*
 * Pairs a nullable message with a nullable NotificationCountData payload that holds the count.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NotificationCountResponse(val message: String?, val data: NotificationCountData?) {
    override fun toString(): String {
        return "NotificationCountResponse(message=$message, data=$data)"
    }
}
