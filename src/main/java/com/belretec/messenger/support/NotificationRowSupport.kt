package com.belretec.messenger.support

import java.util.Locale

// Written: the notification rows call LocaleTags.resolveLanguageCode in extension form
// (`Locale.getDefault().resolveLanguageCode()`); this hands on to it.
fun Locale.resolveLanguageCode(): String = LocaleTags.resolveLanguageCode(this)

// Written: the notification rows' helpers that exist nowhere in the tree.

/** The base of a wrapped context (NotificationClickListener: `context.unwrap()`). */
fun android.content.Context.unwrap(): android.content.Context = ContextUnwrapper.unwrap(this)

/** A string of the view's resources (NotificationAdapter: `ViewStringHelper.getString(view, id, "getString(...)")`). */
object ViewStringHelper {
    fun getString(view: android.view.View, id: Int, tag: String): String = view.context.getString(id)
}

/** A copy of `AppUtils.getRelativeTime` until `AppUtils` builds (like `LanguageUtils`). */
object RelativeTime {
    fun getRelativeTime(context: android.content.Context, timestamp: Int): String {
        val diff = (java.util.Date().time / 1000).toInt() - timestamp
        val r = context.resources
        return when {
            diff < 60 -> diff.toString() + " " + r.getString(com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_notifications_seconds)
            diff < 60 * 60 -> (diff / 60).toString() + " " + r.getString(com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_notifications_minutes)
            diff < 24 * 60 * 60 -> (diff / (60 * 60)).toString() + " " + r.getString(com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_notifications_hours)
            diff < 24 * 60 * 60 * 7 -> (diff / (60 * 60 * 24)).toString() + " " + r.getString(com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_notifications_days)
            else -> (diff / (60 * 60 * 24 * 7)).toString() + " " + r.getString(com.norrifen.app.android.lillydoonamesfinderapp.R.string.norrifen_app_notifications_weeks)
        }
    }
}

/**
 * The notification's dialog with an action button (NotificationClickListener): the message, the
 * action's caption running [positive], the back caption running [negative]; a coupon code and hint,
 * when given, are shown under the message.
 */
fun showActionDialog(
    context: android.content.Context, message: String, positiveText: String, negativeText: String,
    negative: () -> Unit, positive: android.view.View.OnClickListener, couponCode: String?, hint: String?
): androidx.appcompat.app.AlertDialog {
    val text = listOfNotNull(message, hint, couponCode).joinToString("\n\n")
    return androidx.appcompat.app.AlertDialog.Builder(context)
        .setMessage(text)
        .setPositiveButton(positiveText) { _, _ -> positive.onClick(android.view.View(context)) }
        .setNegativeButton(negativeText) { _, _ -> negative() }
        .show()
}

/** An information dialog: the plain [body], or the formatted [message] where no body is given. */
fun showInfoDialog(
    title: String?, context: android.content.Context, body: String?, cancelable: Boolean, message: CharSequence?
): androidx.appcompat.app.AlertDialog =
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(body ?: message)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, null)
        .show()
