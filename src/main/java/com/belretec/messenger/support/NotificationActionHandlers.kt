package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse

// Written: the action buttons of the notification dialogs that NotificationClickListener
// builds, missing from the tree. Each tracks the action (NotificationViewHolder.trackAction) and opens
// the screen the notification is about, from the host BaseNavigationActivity.

/** Name finder notifications: 0 the names filter, 1 and 2 the names game (with the notification's params). */
class NameFinderActionListener(
    val holder: NotificationViewHolder,
    val notification: NotificationContentResponse,
    val params: Bundle,
    val homeActivity: HomeActivity?,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? BaseNavigationActivity ?: return
        when (action) {
            0 -> activity.openNameFilter()
            else -> activity.startActivity(Intent(activity, NamesfinderBaseActivity::class.java).putExtras(params))
        }
    }
}

/**
 * 0 and 1 the names game (partner and name finder notifications), 2 and 5 the home's subscriptions tab
 * (subscription reminder, shipping, payment, details), 3 and 4 baby buddies (its modular screen, as a
 * tapped baby-buddies push opens it).
 */
class ActivityActionHandler(
    val holder: NotificationViewHolder,
    val notification: NotificationContentResponse,
    val homeActivity: HomeActivity?,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? Activity ?: return
        when (action) {
            0, 1 -> activity.startActivity(Intent(activity, NamesfinderBaseActivity::class.java))
            2, 5 -> homeActivity?.openSubscriptions()
            3, 4 -> homeActivity?.startModularScreen(BabyBuddiesScreen, null)
        }
    }
}

/** A web-link notification's button (ClickListenerDispatcher's case 6): a null link does nothing. */
class NotificationLinkClickListener(
    val link: String?,
    val holder: NotificationViewHolder,
    val notification: NotificationContentResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (link == null) return
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        (holder.itemView.context.unwrap() as? BaseNavigationActivity)?.openUrl(link)
    }
}
