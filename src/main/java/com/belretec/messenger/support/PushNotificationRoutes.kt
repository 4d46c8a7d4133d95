package com.belretec.messenger.support

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType

// Written: the screen a tapped push message opens, missing from the tree. The splash hands
// the notification's extras to HomeActivity, which reads them with Intent.getNotificationType() and
// opens the type's screen through the routes the code already has for it: DeepLinkRouter's modular
// screens (partner deals, photo steps, innovation club, baby buddies), the notification dialogs'
// actions (names finder, filter, subscriptions, friend referral, mom life, configurators, web link), the
// foreground message's chat (FamilyMessageCallback), and the notifications tab for news (info, welcome).
fun HomeActivity.openPushNotification(type: PushNotificationType) {
    when (type) {
        PushNotificationType.NewMatchNameFinder, PushNotificationType.EmailInvitationNameFinder,
        PushNotificationType.NameFinder, PushNotificationType.InvitationAcceptedNameFinder,
        PushNotificationType.PartnerConnectedNameFinder, PushNotificationType.PartnerDisconnectedNameFinder ->
            startActivity(Intent(this, NamesfinderBaseActivity::class.java))
        PushNotificationType.FiltersChangedNameFinder -> openNameFilter()
        is PushNotificationType.SubscriptionReminder, is PushNotificationType.SubscriptionShippingConfirmation,
        is PushNotificationType.PaymentFailed, is PushNotificationType.SubscriptionDetails -> openSubscriptions()
        PushNotificationType.Info, PushNotificationType.Welcome ->
            (binding?.expandButton as BottomNavigationView?)?.selectedItemId = R.id.notification_screen
        PushNotificationType.BabyBuddies, PushNotificationType.NewProfilesBB, PushNotificationType.NewMatchBB ->
            startModularScreen(BabyBuddiesScreen, null)
        is PushNotificationType.BBNewMessage -> openBestChat(type.fromId, type.image, type.conversationId, type.name ?: "", false)
        PushNotificationType.FriendReferral, PushNotificationType.FriendReferralEvent ->
            BaseNavigationActivity.startFriendReferral(this)
        PushNotificationType.StartNewSubscription -> BaseNavigationActivity.openTrialPackConfigurator(this)
        is PushNotificationType.StartConfigurator -> openShopifyConfigurator()
        is PushNotificationType.WebUrl -> type.url?.let { BaseNavigationActivity.`startWebViewActivity$default`(this, it, null, 6) }
        PushNotificationType.MomLife -> startMomlifeActivity()
        PushNotificationType.PartnerDeals -> startModularScreen(PartnerDealsScreen, null)
        is PushNotificationType.PhotoSteps -> startModularScreen(PhotoStepsScreen(type.albumId), null)
        is PushNotificationType.InnovationClub -> startModularScreen(InnovationClubScreen(type.screen), null)
    }
}
