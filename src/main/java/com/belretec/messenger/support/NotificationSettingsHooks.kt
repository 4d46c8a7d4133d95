package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel

// Written: what the notification settings' save and switches name and the tree lacks.

/**
 * The answers of the save (ManageNotificationsClickListener): 2 saved (the screen state gets the
 * server's message), 3 failed (the error state gets the error).
 */
class NotificationSettingsResultHandler(private val model: ManageNotificationsViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        model.loadingState.updateValue(Event(false))
        if (kind == 2) model.screenState.updateValue(Event((value as GeneralResponse).message))
        else model.errorState.updateValue(Event(ErrorMapper.fromThrowable(value as Throwable)))
        return Unit
    }
}

/**
 * What NotificationSettingsCallback (the other version's observer of the loaded settings) does on
 * the built binding: each type's switch is set from the loaded types, then given the listener that
 * keeps its type in the view model (NotificationSwitchListener, with the index given there).
 */
fun NotificationSettingsFragment.bindSwitches() {
    val model = viewModel
    val b = binding
    listOf(
        Triple(b.newMatchSwitch, model.newMatch, 15), Triple(b.changeFilterSwitch, model.filtersChanged, 5),
        Triple(b.newInvitesSwitch, model.newInvite, 6), Triple(b.newNamesSwitch, model.namesLeft, 7),
        Triple(b.connectPartnerSwitch, model.partnerConnected, 8), Triple(b.disconnectPartnerSwitch, model.partnerDisconnected, 9),
        Triple(b.subscriptionReminder, model.subscriptionReminder, 10), Triple(b.shippingConfirmation, model.shippingConfirmation, 11),
        Triple(b.paymentFailed, model.paymentFailed, 12), Triple(b.familyMatch, model.familyNewMatch, 13),
        Triple(b.familyMessage, model.familyNewMessage, 16), Triple(b.newProfile, model.familyNewProfiles, 17),
        Triple(b.newFriendReferral, model.friendReferralEvent, 18), Triple(b.psPartnerJoinedSwitch, model.photoStepsPartnerJoined, 19),
        Triple(b.psPartnerLeftSwitch, model.photoStepsPartnerLeft, 0), Triple(b.psPartnerAddedPhotoSwitch, model.photoStepsPartnerUploaded, 1),
        Triple(b.psAddPhotoSwitch, model.photoStepsReminder, 2), Triple(b.innovationClubNewPostSwitch, model.innovationClubNewPost, 3),
        Triple(b.innovationClubNewCommentSwitch, model.innovationClubNewComment, 4),
    ).forEach { (switch, type, index) ->
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = type.isNotEmpty()
        switch.setOnCheckedChangeListener(NotificationSwitchListener(this, b, index))
    }
}
