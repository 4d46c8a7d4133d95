/*
 * Carries a single nullable count, used as the payload of NotificationCountResponse.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NotificationCountData(val count: Int?){
    override fun toString(): String {
        return "NotificationCountData(count=$count)"
    }
}
