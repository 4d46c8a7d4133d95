/*
 * Moves a subscription's next delivery. postpone fills a multipart form with the charge date and
 * interval, turns the spinner on through loadingEvent and inProgressState, and runs
 * updateSubscriptionDelivery in viewModelScope. When the call ends, both are cleared: a successful
 * response emits the chosen week, and any other outcome, including a thrown exception, sets a
 * message event.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.updateSubscriptionDelivery
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

class PostponeSubscriptionDialogViewModel(
    contentRepository: NotificationRepository,
    val shopifyConfiguratorRepository: ShopifyConfiguratorRepository
) : BaseViewModel() {

    /**
     * This flow has no replay or buffer: emit suspends until the current collectors take the week,
     * and a week emitted while nothing collects is not kept.
     */
    val postponeEvents = MutableSharedFlow<PostponeWeek>()

    /**
     * null until postpone first runs, then true or false.
     */
    val inProgressState = MutableStates.create<Any?>(null)
    enum class PostponeWeek {
        WEEKS1, WEEKS2
    }

    /** The dialog's spinner (OneShot of Boolean) and a failed request's message (OneShot of ErrorMessage). */
    val loadingEvent = MutableLiveData<OneShot>()
    val messageEvent = MutableLiveData<OneShot>()

    /**
     * Written (PostponeSubscriptionContinuation.kt, the first commit's job, stays out): the
     * delivery moves to [newDeliveryDate] (epoch seconds) at the subscription's interval (4 weeks
     * without one); a success emits [week] on postponeEvents, a refusal the message.
     */
    fun postpone(week: PostponeWeek, newDeliveryDate: Long, subscription: BridgeSubscriptionsObject.NewSubscriptionObject) {
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // newDeliveryDate is in seconds, so 86400 becomes 86,400,000 ms; the date is formatted in
        // the device's default time zone.
        requestBuilder.addFormDataPart("next_charge_at", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(newDeliveryDate * 1000)))
        requestBuilder.addFormDataPart("interval", (subscription.subItem.interval ?: 4).toString())
        loadingEvent.value = OneShot(true)
        inProgressState.value = true
        viewModelScope.launch {
            val answer = try {
                // A result that is not a Response throws ClassCastException inside the try, so it
                // is handled like a failed call.
                updateSubscriptionDelivery(subscription, requestBuilder) as Response<*>
            } catch (e: Exception) {
                null
            }
            loadingEvent.value = OneShot(false)
            inProgressState.value = false
            // A null answer, from an exception, gives the fixed text postpone failed; otherwise
            // the response's HTTP status message is used.
            if (answer?.isSuccessful == true) postponeEvents.emit(week)
            else messageEvent.value = OneShot(ErrorMessage(answer?.message() ?: "postpone failed"))
        }
    }
}
