/*
 * Holds a list of notification strings, and the list itself may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NotificationData(val notifications: ArrayList<String>?){
    override fun toString(): String {
        return "NotificationData(notifications=$notifications)"
    }
}
