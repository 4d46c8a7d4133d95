/*
 * Loads and cancels a single subscription. getSubDetail runs in viewModelScope. It first fetches
 * payment methods if none are stored, suspending until that request answers. It then requests the
 * subscription by subscriptionId and publishes it in subDetailsState. isEditable is updated only
 * on the first successful load or on a refresh. toSubResponse converts the loaded details into a
 * SubResponse. subscriptionId must be set before getSubDetail runs, because it is sent as it
 * stands.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.ofs.ContentRepository
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.IsShowFriendReferralUseCase
import com.belretec.messenger.ofs.ViewModelBase
import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.f92
import com.belretec.messenger.ofs.gt
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.qi4
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.xk4
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.DeliveryDate
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MainProductResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubDetailsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubResponse
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SubDetailsViewModel(
    val contentRepository: ContentRepository,
    val isShowFriendReferralUseCase: IsShowFriendReferralUseCase
) : ViewModelBase() {

    /**
     * Becomes true after the first successful detail response. While it is false, that response
     * also sets isEditable.
     */
    var isFirstLoad: Boolean = false
    val subDetailsState = gt.r0<SubDetailsResponse?>(null)
    val deliveryDateResult: MutableLiveData<Event<DeliveryDate>> = MutableLiveData()
    var calendar: Calendar = Calendar.getInstance()
    val cancelResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isEditable = gt.r0<Boolean?>(true)
    val messageEvent: MutableLiveData<String?> = MutableLiveData(null)

    val paymentMethods = gt.r0<Any?>(null)
    /**
     * This stays -1 until a caller assigns it, and createQuerySubDetail sends the value unchanged.
     */
    var subscriptionId: Int = -1
    var countryCode = "de"
    val shipNowResult = MutableLiveData<Event<Boolean>>()
    val updateResult = MutableLiveData<Event<Boolean>>()
    var refreshChannel: qi4<Unit> = f92.f(0, null, 7)



    /**
     * The subId argument is used here, not subscriptionId. Success ignores the response and emits
     * true through cancelResult. Failure forwards the error message.
     */
    fun cancelSubscription(subId: Int){
        isLoading.value = Event(true)
        val single = xk4(contentRepository.api.cancelSubscription(subId.toString()).c(nc4.a_4), c9.a())
        val observer = ue0<Any?>({
                isLoading.value = Event(false)
                cancelResult.value = Event(true)
            },{
                isLoading.value = Event(false)
                errorEvent.value = Event(it.message)
            })
        single.a(observer)
        disposables.b(observer)
    }

    fun getSubDetail(isFromRefresh : Boolean){
        isLoading.value = Event(true)

        viewModelScope.launch {
            // payment methods are loaded once before the subscription itself
            if (paymentMethods.value == null) {
                fetchData()
            }
            createQuerySubDetail(isFromRefresh)
        }
    }

    private suspend fun fetchData () {

        // The continuation resumes with true in both callbacks. A payment-method failure therefore
        // still lets the detail request run, and errorEvent is set right after resuming.
        suspendCoroutine<Boolean> { continuation ->
            val single = xk4(contentRepository.api.getPaymentMethods().c(nc4.a_4), c9.a())
            val disposable = ue0<Any?>({ list ->
                    paymentMethods.value = list
                    continuation.resume(true)

                }, { throwable ->
                    continuation.resume(true)
                    errorEvent.value = Event(throwable.message)
                })
            single.a(disposable)
            disposables.b(disposable)
        }

    }

    private fun createQuerySubDetail(isFromRefresh: Boolean){
        val single = xk4(contentRepository.api.getSub(subscriptionId).c(nc4.a_4), c9.a())
        val observer = ue0<SubDetailsResponse>({ subDetailsState ->

                this@SubDetailsViewModel.subDetailsState.value = subDetailsState

                // For example, the first call sets isEditable from is_editable, because
                // isFirstLoad is false. A later call with isFromRefresh false keeps the current
                // isEditable. A refresh overwrites it.
                if (!isFirstLoad || isFromRefresh){
                    isEditable.value = subDetailsState.is_editable
                }
                isFirstLoad = true

                isLoading.value = Event(false)
            }, { throwable ->
                isLoading.value = Event(false)
                errorEvent.value = Event(throwable.message)

            })
        single.a(observer)
        disposables.b(observer)
    }

    fun toSubResponse(): SubResponse? {
        // Returns null when no details have been loaded. Fields that SubDetailsResponse does not
        // supply are passed as null.
        return subDetailsState.value?.let { value ->
            SubResponse(
                value.id,
                null,
                value.channel_code,
                value.brand,
                null,
                value.main_products?.map {
                    // Each main product keeps only its size, both image URLs, type, amount per
                    // package and weight. A null main_products gives a null list, not an empty
                    // one.
                    MainProductResponse(
                        null, it.size, null,
                        it.product_image_url, it.product_image_small_url,
                        it.product_type, it.amount_per_package, it.weight
                    )
                }?.toTypedArray()?.let { ArrayList<MainProductResponse>().apply { addAll(it) } },
                value.delivery_date,
                value.scheduled_date,
                value.ship_now_state,
                value.is_editable,
                null
            )
        }
    }




}
