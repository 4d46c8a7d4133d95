package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written from its callers (NotificationSettingsFragment, NotificationSwitchListener,
// ManageNotificationsClickListener, NotificationSettingsResultHandler). Each notification type is held as its type name while it is
// on and as "" while it is off, the form the switches write and the save sends.
class ManageNotificationsViewModel(
    val repository: NotificationRepository
) : BaseViewModel() {

    @JvmField var newInvite = ""
    @JvmField var filtersChanged = ""
    @JvmField var newMatch = ""
    @JvmField var namesLeft = ""
    @JvmField var partnerDisconnected = ""
    @JvmField var partnerConnected = ""
    @JvmField var subscriptionReminder = ""
    @JvmField var shippingConfirmation = ""
    @JvmField var paymentFailed = ""
    @JvmField var familyNewMatch = ""
    @JvmField var familyNewMessage = ""
    @JvmField var familyNewProfiles = ""
    @JvmField var friendReferralEvent = ""
    @JvmField var photoStepsPartnerJoined = ""
    @JvmField var photoStepsPartnerLeft = ""
    @JvmField var photoStepsPartnerUploaded = ""
    @JvmField var photoStepsReminder = ""
    @JvmField var innovationClubNewPost = ""
    @JvmField var innovationClubNewComment = ""
    @JvmField var inviteAccepted = ""

    /** True when the user has every notification type on (the screen's all-notifications switch). */
    val allEnabled = MutableLoadingState<Boolean>()
    val errorState = MutableLoadingState<Event<ErrorMessage>>()

    // What NotificationSettingsFragment also observes: the partner's and the child's state (nothing
    // sets them here) and the screen's state (an Event of the server's message once the types are saved).
    val partnerState = MutableLoadingState<Any>()
    val childState = MutableLoadingState<Any>()
    val screenState = MutableLoadingState<Any>()

    /** True while every type is on (the all-notifications switch follows it as single switches change). */
    val allOn: Boolean
        get() = listOf(newInvite, filtersChanged, newMatch, namesLeft, partnerDisconnected, partnerConnected,
            subscriptionReminder, shippingConfirmation, paymentFailed, familyNewMatch, familyNewMessage,
            familyNewProfiles, friendReferralEvent, photoStepsPartnerJoined, photoStepsPartnerLeft,
            photoStepsPartnerUploaded, photoStepsReminder, innovationClubNewPost, innovationClubNewComment,
            inviteAccepted).none { it.isEmpty() }

    /** The error screen's retry (ManageNotificationsClickListener case 0): loads the settings again. */
    fun onBackClicked() = loadSettings()

    /** Reads the user's notification types from the settings and sets each field from them. */
    fun loadSettings() {
        loadingState.post(Event(true))
        disposables.add(
            repository.api.getNotificationSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    loadingState.post(Event(false))
                    val on = response.data?.notifications.orEmpty().toSet()
                    fun pick(type: String) = if (type in on) type else ""
                    newInvite = pick("NEW_INVITE")
                    filtersChanged = pick("FILTERS_CHANGED")
                    newMatch = pick("NEW_MATCH")
                    namesLeft = pick("NAMES_LEFT")
                    partnerDisconnected = pick("PARTNER_DISCONNECTED")
                    partnerConnected = pick("PARTNER_CONNECTED")
                    subscriptionReminder = pick("SUBSCRIPTION_REMINDER")
                    shippingConfirmation = pick("SHIPPING_CONFIRMATION")
                    paymentFailed = pick("PAYMENT_FAILED")
                    familyNewMatch = pick("FAMILY_NEW_MATCH")
                    familyNewMessage = pick("FAMILY_NEW_MESSAGE")
                    familyNewProfiles = pick("FAMILY_NEW_PROFILES")
                    friendReferralEvent = pick("FRIEND_REFERRAL_EVENT")
                    photoStepsPartnerJoined = pick("PHOTO_STEPS_PARTNER_JOINED")
                    photoStepsPartnerLeft = pick("PHOTO_STEPS_PARTNER_LEFT")
                    photoStepsPartnerUploaded = pick("PHOTO_STEPS_PARTNER_UPLOADED")
                    photoStepsReminder = pick("PHOTO_STEPS_REMINDER")
                    innovationClubNewPost = pick("INNOVATION_CLUB_NEW_POST")
                    innovationClubNewComment = pick("INNOVATION_CLUB_NEW_COMMENT")
                    inviteAccepted = pick("INVITE_ACCEPTED")
                    allEnabled.post(ALL_TYPES.all { it in on })
                }, { error ->
                    loadingState.post(Event(false))
                    errorState.post(Event(ErrorMapper.fromThrowable(error)))
                })
        )
    }

    private companion object {
        val ALL_TYPES = listOf(
            "NEW_INVITE", "FILTERS_CHANGED", "NEW_MATCH", "NAMES_LEFT", "PARTNER_DISCONNECTED",
            "PARTNER_CONNECTED", "SUBSCRIPTION_REMINDER", "SHIPPING_CONFIRMATION", "PAYMENT_FAILED",
            "FAMILY_NEW_MATCH", "FAMILY_NEW_MESSAGE", "FAMILY_NEW_PROFILES", "FRIEND_REFERRAL_EVENT",
            "PHOTO_STEPS_PARTNER_JOINED", "PHOTO_STEPS_PARTNER_LEFT", "PHOTO_STEPS_PARTNER_UPLOADED",
            "PHOTO_STEPS_REMINDER", "INNOVATION_CLUB_NEW_POST", "INNOVATION_CLUB_NEW_COMMENT",
            "INVITE_ACCEPTED"
        )
    }
}
