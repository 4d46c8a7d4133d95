package com.belretec.messenger.support

import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrifen.app.android.lillydoonamesfinderapp.R
import java.util.ArrayList

// The notification payload's parse, moved here from ViewNotificationHelper.kt so that the splash
// (and the push receiver) build without the rest of that file.

@Suppress("UNCHECKED_CAST")
fun parseStringList(stringListArgs: String): ArrayList<String> {
    val type = object : TypeToken<ArrayList<String>>() {}.type
    return try {
        Gson().fromJson<Any?>(stringListArgs, type) as ArrayList<String>
    } catch (e: Exception) {
        Log.v("TaG", e.message ?: "")
        ArrayList()
    }
}

/**
 * Maps a Firebase data payload to notification extras. Title and body come from string resources
 * when their *_loc_key is present, otherwise from the plain "title" and "body" fields. Absent keys
 * are stored as null.
 */
fun ContextWrapper.buildNotificationBundle(data: Map<String, String>): Bundle {
    val category = data["category"]
    val type = data["type"]
    val loggedNotificationId = data["logged_notification_id"]
    val titleLocKey = data["title_loc_key"]
    val bodyLocKey = data["body_loc_key"]
    val bodyLocArgs = data["body_loc_args"]
    val stringKeyValueArgs = data["data"]
    val silent = data["silent"] == "true"
    val imageURL = data["image"]
    var notificationTitle = ""

    val title = if (titleLocKey != null) {
        val resources = resources
        val packageName = packageName
        try {
            // getIdentifier returns 0 for an unknown key, so getString throws and the title
            // becomes "".
            val resourcesIdentifier = resources.getIdentifier(titleLocKey, "string", packageName)
            resources.getString(resourcesIdentifier)
        } catch (e: Exception) {
            ""
        }
    } else {
        data["title"]
    }

    val message = if (bodyLocKey != null) {
        // A localized body is built only when "type" is also present; otherwise the message is "".
        if (type != null) {
            val resources = resources
            val resourcesIdentifier = resources.getIdentifier(bodyLocKey, "string", packageName)
            try {
                val message = if (bodyLocArgs != null) {
                    val bodyArgs = parseStringList(bodyLocArgs)
                    val message = this.getString(resourcesIdentifier)
                    // Only the first argument is substituted, and only when the template has a %1$
                    // placeholder. For example, "Hi %1$s" with ["x"] gives "Hi x".
                    if (message.contains("%1$") && bodyArgs.isNotEmpty()) {
                        resources.getString(resourcesIdentifier).format(bodyArgs[0])
                    } else {
                        this.getString(resourcesIdentifier)
                    }
                } else {
                    resources.getString(resourcesIdentifier)
                }
                message.replace("[", "").replace("]", "")
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    } else {
        data["body"]
    }
    if (type != null) {
        // notificationTitle stays "" for a missing or unknown type. It is stored under the
        // NOTIFICATION_CHANEL key.
        notificationTitle = when (type) {
            "NEW_MATCH" -> resources.getString(R.string.notification_match_title)
            "NEW_INVITE" -> resources.getString(R.string.notification_new_email_invite_title)
            "SUBSCRIPTION_REMINDER" -> resources.getString(R.string.notification_subscription_reminder_title)
            "INFO" -> resources.getString(R.string.notification_info_title)
            "FILTERS_CHANGED" -> resources.getString(R.string.notification_filters_changed_title)
            "SHIPPING_CONFIRMATION" -> resources.getString(R.string.notification_shipping_confirmation_title)
            "PAYMENT_FAILED" -> resources.getString(R.string.norrifen_app_notification_subscription_payment_failed_title)
            "INVITE_ACCEPTED" -> resources.getString(R.string.notification_invite_accepted_title)
            "PARTNER_DISCONNECTED" -> resources.getString(R.string.notification_partner_disconnected_title)
            "PARTNER_CONNECTED" -> resources.getString(R.string.notification_partner_connected_title)
            "NAMES_LEFT" -> resources.getString(R.string.notification_names_waiting_for_you_title)
            else -> ""
        }
    }

    return Bundle().apply {
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TITLE", title)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_MESSAGE", message)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", type)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CATEGORY", category)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_IMAGE_URL", imageURL)
        // NOTIFICATION_DATA holds the raw body_loc_args JSON, while the "data" payload goes under
        // NOTIFICATION_ARGS.
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA", bodyLocArgs)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CHANEL", notificationTitle)
        putBoolean("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_SILENT", silent)
        putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS", stringKeyValueArgs)
    }
}
