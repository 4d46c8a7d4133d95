/*
 * Pairs a nullable message with a nullable NotificationData payload that carries the notification
 * strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NotificationResponse(val message: String?, val data: NotificationData?){
    override fun toString(): String {
        return "NotificationResponse(message=$message, data=$data)"
    }
}
