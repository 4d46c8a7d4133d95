package com.belretec.messenger.support

import android.content.Intent
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity
import kotlin.jvm.internal.Ref

// Written: the taps on the snackbars that AppBroadcastReceiver shows for a push received
// while a screen is open. Each opens the screen the notification is about.

/** A new invitation: the name sign screen (its invites tab is selected by the receiver). */
class InviteCallback(val id: Int, val activity: BaseNavigationActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, NameSignActivity::class.java))
    }
}

/** A new match: the matched name's detail. */
class NameMatchCallback(val activity: BaseNavigationActivity, val id: Int, val nameId: Ref.IntRef) : () -> Unit {
    override fun invoke() {
        activity.openNameDetail(nameId.element)
    }
}

/**
 * Mode 0, filters changed: the filter screen with the changed values. Mode 1, a subscription
 * reminder or shipping confirmation: the subscription configurator.
 */
class NotificationCallback(val activity: BaseNavigationActivity, val value: Ref.ObjectRef<*>, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> activity.openFilterScreen(value.element as ArrayList<*>)
            else -> activity.openShopifyConfigurator()
        }
    }
}

/** A family's new message: the chat with the sender in that conversation. */
class FamilyMessageCallback(
    val fromId: Ref.IntRef,
    val activity: BaseNavigationActivity,
    val imageUrl: Ref.ObjectRef<String>,
    val fromName: Ref.ObjectRef<String>,
    val conversationId: Ref.DoubleRef,
) : () -> Unit {
    override fun invoke() {
        activity.openBestChat(fromId.element, imageUrl.element, conversationId.element.toInt(), fromName.element, false)
    }
}
