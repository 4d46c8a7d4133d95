package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel

/**
 * The subscription list's load, launched by SubListViewModel.loadSubscriptions (written from that
 * call): the user's subscriptions come from the repository (an empty list when there is none); a
 * failure leaves the list as it was and posts the error as a one-shot event. Loading ends either way.
 */
suspend fun SubListViewModel.loadSubscriptionList() {
    isLoading.value = true
    try {
        subscriptions.value = subscriptionsRepository.getAllSubscriptions()
    } catch (error: Throwable) {
        events.postValue(OneShot(ErrorMapper.fromThrowable(error)))
    } finally {
        isLoading.value = false
        loadingState.postValue(Event(false))
    }
}

/**
 * The subscription list's answer to the current-user request (written from SubListViewModel's
 * call): the fresh user is kept as the profile, and its gift card and guest state are shown.
 */
class SubListUserLoaded(private val viewModel: SubListViewModel) : (CurrentUser) -> Unit {
    override fun invoke(user: CurrentUser) {
        val data = user.data ?: return
        saveUserProfile(data)
        viewModel.giftCard.value = data.gift_card
        viewModel.userIsGuest.value = data.is_guest == false
    }
}
