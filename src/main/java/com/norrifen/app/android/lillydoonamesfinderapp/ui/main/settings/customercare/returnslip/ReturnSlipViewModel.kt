/*
 * Holds the return slip screen's LiveData fields. On creation it starts two collections of the
 * subscription repository's currentSubscription flow, and both end when viewModelScope is
 * cancelled.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.returnslip

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.SubscriptionDataRepository as SubscriptionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ReturnSlipViewModel(
    contentRepository: NotificationRepository,
    val subscriptionsRepository: SubscriptionsRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val nextBoxLiveData = MutableLoadingState<String?>()
    val firstNameLastNameLiveData = MutableLoadingState<String>()
    val emailLiveData = MutableLoadingState<String>()
    val errorLiveData = MutableLoadingState<Boolean>()

    init {
        // Starts a separate collection on the IO dispatcher, in a scope tied to the view model.
        subscriptionsRepository.currentSubscription.launchIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO))
        // This second collector runs on viewModelScope's main dispatcher. Its empty collect body
        // drops every value, so it only keeps the flow running.
        viewModelScope.launch {
            subscriptionsRepository.currentSubscription.collect { }
        }
    }

}
