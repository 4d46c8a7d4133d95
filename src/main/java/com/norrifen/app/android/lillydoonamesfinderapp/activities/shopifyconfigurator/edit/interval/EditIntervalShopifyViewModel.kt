/*
 * Fetches the delivery intervals a subscription can switch to and saves a chosen one.
 * loadIntervals reads item's current interval to flag the matching offer. updateInterval does
 * nothing unless item is set. Both report progress on isLoaded and failures on errorEvent, while a
 * successful save emits on events.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.knowledgebase.model.ApiError
import com.belretec.messenger.support.ErrorParser
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.IntervalItem
import com.belretec.messenger.support.ThrowableWrapper
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.Interval
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.time.OffsetDateTime

class EditIntervalShopifyViewModel(
    private val shopifyConfiguratorRepository: ShopifySubDetailsRepository
) : BaseViewModel() {

    val selectedState: MutableStateFlow<Any?> =
        MutableStateFlow(null)


    /**
     * Receives Unit after a successful interval save; with no replay, an emit made while nothing
     * collects is dropped.
     */
    val events: MutableSharedFlow<Any> =
        MutableSharedFlow()

    lateinit var subscription: ShopifySubscriptionObject

    /**
     * Written for EditIntervalSheetFragment, which reads another version's members: the
     * subscription shown (item), the loading state (isLoaded) and the offered intervals, the
     * subscription's own selected. A saved interval keeps the next delivery's date and emits on events;
     * a failed load or save posts its error on errorEvent, which the sheet shows.
     */
    var item: ShopifySubscriptionObject? = null
    /**
     * Holds Event(true) while a save is running and Event(false) once a load or save has finished,
     * whatever its outcome.
     */
    val isLoaded = MutableLiveData<Event<Boolean>>()
    val intervals = MutableLiveData<List<IntervalItem>>()
    val errorEvent = MutableLiveData<Event<ApiError>>()

    /**
     * Assigns LiveData values directly, so it has to run on the main thread. A thrown call is
     * reported once through the catch and leaves answer null, which skips the unsuccessful check
     * below.
     */
    suspend fun loadIntervals() {
        val answer = try {
            shopifyConfiguratorRepository.api.getDeliveryIntervals()
        } catch (e: Exception) {
            errorEvent.value = Event(ThrowableWrapper(e).error)
            null
        }
        if (answer?.isSuccessful == false) errorEvent.value = Event(ErrorParser.parseError(answer))
        val own = item?.interval
        // An unsuccessful or missing answer gives an empty list. Each offer keeps its position as
        // index and is selected when its interval equals item's; with item interval 4 and offers
        // 2, 4, 6, only the entry at index 1 is selected.
        intervals.value = answer?.body().orEmpty().mapIndexed { i, offer -> IntervalItem(i, offer.interval == own, offer) }
        isLoaded.value = Event(false)
    }

    fun updateInterval(interval: Interval) {
        val sub = item ?: return
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A date-time with offset, or a plain date (as a postponement leaves it).
        sub.next_charge_at?.let { date ->
            form.addFormDataPart("next_charge_at", runCatching { OffsetDateTime.parse(date).toLocalDate().toString() }.getOrElse { date.take(10) })
        }
        form.addFormDataPart("interval", interval.interval.toString())
        isLoaded.value = Event(true)
        viewModelScope.launch {
            val answer = try {
                shopifyConfiguratorRepository.api.updateDelivery(sub.id ?: "", form.build())
            } catch (e: Exception) {
                errorEvent.value = Event(ThrowableWrapper(e).error)
                null
            }
            // Loading ends before the outcome is dispatched, on success, error and exception
            // alike.
            isLoaded.value = Event(false)
            if (answer?.isSuccessful == true) events.emit(Unit)
            else if (answer != null) errorEvent.value = Event(ErrorParser.parseError(answer))
        }
    }
}
