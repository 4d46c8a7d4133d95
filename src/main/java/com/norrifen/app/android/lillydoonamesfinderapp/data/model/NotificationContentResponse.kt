/*
 * Holds one notification's content: id, seen flag, timestamp, type, text, title, image URL,
 * identifier and a map of string params.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NotificationContentResponse(val id: Int?,
                                       val seen: Boolean?,
                                       val timestamp: Int?,
                                       val type: Int?,
                                       val content: String?,
                                       val title: String?,
                                       val image_url: String?,
                                       val identifier: String?,
                                       val params: HashMap<String, String> = HashMap()) {
    override fun toString(): String {
        return "NotificationContentResponse(id=$id, seen=$seen, timestamp=$timestamp, " +
                "type=$type, content=$content, title=$title, image_url=$image_url, " +
                "identifier=$identifier, params=$params)"
    }
}
