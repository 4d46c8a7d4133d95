/*
 * Holds the state of a subscription-details screen: the current subscription object, its shipping
 * address, its tracking summary and the chosen delivery date, exposed as StateFlows, LiveData and
 * SharedFlows. The loading work runs in viewModelScope through extension functions:
 * startSubscriptionDetails at construction, and the others through loadDetails, refreshDetails,
 * loadTracking, loadAddress and changeDeliveryDate. addressDetails, deliveryInfo and nextDelivery
 * are all mapped from subscriptionDetails, so any write to it, such as the one in
 * applyShippingAddress, reaches observers of all three.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.UserAccountUseCase
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.loadSubscriptionDetails
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.refreshSubscriptionDetails
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.startSubscriptionDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject.NewSubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData
import com.belretec.messenger.support.loadShippingAddress
import com.belretec.messenger.support.loadTrackingSummary
import com.belretec.messenger.support.updateDeliveryDate
import kotlinx.coroutines.flow.map

class ShopifySubDetailsViewModel constructor(
    contentRepository: NotificationRepository,
    val shopifyConfiguratorRepository: ShopifySubDetailsRepository,
    val isShowFriendReferralUseCase: UserAccountUseCase
) : BaseViewModel() {

    // Set by the details loads (support/ShopifySubDetailsLoads.kt).
    val subscriptionDetails = MutableStateFlow<BridgeSubscriptionDetailsObject?>(null)

    /**
     * Written by applyShippingAddress before it rebuilds subscriptionDetails.
     */
    val shippingAddress = MutableStateFlow<ShopifyShippingAddress?>(null)

    init {
        // Created without being kept.
        MutableLiveData<Any?>()
    }

    /**
     * These SharedFlows have no replay or buffer, so emit waits for current collectors and a value
     * emitted with none collecting is lost.
     */
    val subscriptionEvents = MutableSharedFlow<Boolean>()

    var isLoaded = false

    /**
     * Starts at the moment of construction; it backs selectedDeliveryDate.
     */
    private var calendar: Calendar = Calendar.getInstance()

    val sharedEvents = MutableLiveData<BridgeSubscriptionDetailsObject>()

    /**
     * Starts true, so a screen collecting it shows loading until something sets it false.
     */
    val isLoading = MutableStateFlow(true)

    /**
     * A null value means there is no error to show.
     */
    val errors = MutableLiveData<String?>(null)

    val countryEvents = MutableSharedFlow<String>()

    val addressEvents = MutableSharedFlow<ShippingAddress?>()

    val referralEvents = MutableSharedFlow<Boolean>()

    var selectedId = "-1"

    /**
     * Defaults to the DE entry's code until assigned.
     */
    var countryCode: String = CountryCode.DE.code

    val detailsChannel = MutableLiveData<Any?>()

    val summaryChannel = MutableLiveData<Any?>()

    private var isReady = true

    private var isActive = true

    companion object {
        // Stores the address and rebuilds the pending subscription object around it.
        fun applyShippingAddress(viewModel: ShopifySubDetailsViewModel, shippingAddress: ShopifyShippingAddress?) {
            viewModel.shippingAddress.value = shippingAddress
            // subscriptionDetails must hold null or a NewSubscriptionObject; any other subtype
            // makes this cast throw.
            val obj = viewModel.subscriptionDetails.value as NewSubscriptionObject?
            val subscription = obj?.subItem
            // If there is no subItem, subscriptionDetails becomes null, which also clears the
            // three mapped LiveData. A null address still yields an object whose address fields
            // are all null.
            viewModel.subscriptionDetails.value = (
                if (subscription != null) {
                    NewSubscriptionObject(
                        subscription,
                        ShippingAddress(
                            shippingAddress?.first_name,
                            shippingAddress?.last_name,
                            shippingAddress?.address1,
                            shippingAddress?.zip,
                            shippingAddress?.city,
                            AvailableCountryResponse(
                                null,
                                shippingAddress?.country_iso,
                                shippingAddress?.country_iso
                            ),
                            shippingAddress?.company,
                            null
                        )
                    )
                } else {
                    null
                }
            )
        }
    }

    /**
     * Properties are set up in declaration order, so this block runs before the properties
     * declared below it are assigned.
     */
    init {
        viewModelScope.launch { startSubscriptionDetails() }
    }

    fun loadDetails(id: String) {
        // Loading is signalled through the base's loadingState before the coroutine starts.
        loadingState.updateValue(Event(true))
        viewModelScope.launch { loadSubscriptionDetails(id) }
    }

    /**
     * Each call starts a new coroutine, so repeated calls may overlap; viewModelScope cancels them
     * all when the ViewModel is cleared.
     */
    fun refreshDetails() {
        viewModelScope.launch { refreshSubscriptionDetails() }
    }

    // What the details screen (SubscriptionDetailsFragment) reads under its own names.
    var orderInProgressShown = false
    // The same notice before the main products' sizes (ProductClickListener), shown once as well.
    @JvmField var dialogShown = false

    var isShipNow = false

    /**
     * The setter stores the caller's Calendar instance itself, so later changes to that instance
     * show through here.
     */
    var selectedDeliveryDate: Calendar
        get() = calendar
        set(value) { calendar = value }

    /**
     * Returns the base's loadingState itself, not a copy; events below likewise returns
     * sharedEvents.
     */
    val loading get() = loadingState

    val events get() = sharedEvents

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val addressDetails = subscriptionDetails.map { it?.shippingAddress }.asLiveData()

    val deliveryInfo = subscriptionDetails.map { it?.interval }.asLiveData()

    /** The next delivery's tracking (trackSubDetails), shown in the delivery summary. */
    val trackingSummaryState = MutableStateFlow<com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary?>(null)

    /**
     * Uses the same cast as applyShippingAddress, so it has the same rule about which subtype
     * subscriptionDetails may hold.
     */
    val nextDelivery = subscriptionDetails.map { (it as NewSubscriptionObject?)?.subItem?.next_charge_at }.asLiveData()

    fun loadTracking(id: String) {
        viewModelScope.launch { loadTrackingSummary(id) }
    }

    fun loadAddress(addressId: String) {
        viewModelScope.launch { loadShippingAddress(addressId) }
    }

    /** Moves the next delivery to [date] and loads the details again; [shared]'s list loads again too. */
    fun changeDeliveryDate(date: Calendar, shared: com.belretec.messenger.support.SubscriptionsSharedViewModel) {
        // The date is stored before the update starts, so selectedDeliveryDate shows the requested
        // date while the update is still running.
        selectedDeliveryDate = date
        viewModelScope.launch { updateDeliveryDate(date, shared) }
    }
}
