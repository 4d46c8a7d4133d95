package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

// Written (missing from the tree): NotificationSettingsFragment's binding of
// manage_notifications_fragment, in the order of the fragment's constructor call (the root twice).
class NotificationSettingsBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val allNotificationSwitch: SwitchCompat,
    @JvmField val btnSave: Button,
    @JvmField val changeFilterSwitch: SwitchCompat,
    @JvmField val changeFilterSwitchHolder: RelativeLayout,
    @JvmField val connectPartnerSwitch: SwitchCompat,
    @JvmField val connectPartnerSwitchHolder: RelativeLayout,
    @JvmField val disconnectPartnerSwitch: SwitchCompat,
    @JvmField val disconnectPartnerSwitchHolder: RelativeLayout,
    @JvmField val errorScreen: CustomErrorScreen,
    @JvmField val familyMatch: SwitchCompat,
    @JvmField val familyMessage: SwitchCompat,
    @JvmField val familyMessageHolder: RelativeLayout,
    @JvmField val friendReferralHolder: RelativeLayout,
    @JvmField val headerBabyBuddies: TextView,
    @JvmField val headerInnovationClub: TextView,
    @JvmField val headerSubscription: TextView,
    @JvmField val innovationClubNewCommentHolder: RelativeLayout,
    @JvmField val innovationClubNewCommentSwitch: SwitchCompat,
    @JvmField val innovationClubNewPostHolder: RelativeLayout,
    @JvmField val innovationClubNewPostSwitch: SwitchCompat,
    @JvmField val newFamilyMatchHolder: RelativeLayout,
    @JvmField val newFriendReferral: SwitchCompat,
    @JvmField val newInvitesSwitch: SwitchCompat,
    @JvmField val newInvitesSwitchHolder: RelativeLayout,
    @JvmField val newMatchSwitch: SwitchCompat,
    @JvmField val newMatchSwitchHolder: RelativeLayout,
    @JvmField val newNamesSwitch: SwitchCompat,
    @JvmField val newNamesSwitchHolder: RelativeLayout,
    @JvmField val newProfile: SwitchCompat,
    @JvmField val newProfileHolder: RelativeLayout,
    @JvmField val paymentFailed: SwitchCompat,
    @JvmField val paymentFailedHolder: RelativeLayout,
    @JvmField val psAddPhotoHolder: RelativeLayout,
    @JvmField val psAddPhotoSwitch: SwitchCompat,
    @JvmField val psPartnerAddedPhotoHolder: RelativeLayout,
    @JvmField val psPartnerAddedPhotoSwitch: SwitchCompat,
    @JvmField val psPartnerJoinedHolder: RelativeLayout,
    @JvmField val psPartnerJoinedSwitch: SwitchCompat,
    @JvmField val psPartnerLeftHolder: RelativeLayout,
    @JvmField val psPartnerLeftSwitch: SwitchCompat,
    @JvmField val rootLayout: RelativeLayout,
    @JvmField val screenSaver: View,
    @JvmField val shippingConfirmation: SwitchCompat,
    @JvmField val shippingConfirmationHolder: RelativeLayout,
    @JvmField val subscriptionReminder: SwitchCompat,
    @JvmField val subscriptionReminderHolder: RelativeLayout,
    @JvmField val toolbar: LilToolbar,
)
