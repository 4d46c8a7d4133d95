/*
 * Runs a trial-pack picker. reset clears all state and fetches the packs again; updateDisplayItems
 * turns them into display items and selects the first pack's size through selectSize, which marks
 * that size, stores the matching item and sets ready. submitOrder looks up the selected pack by id
 * through findItem, sends its product and variant as a multipart form and emits the shop's answer
 * on navigationEvents. On creation, deliveryDate is set to two weeks from today.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.SubscriptionConfiguratorHolder as SharedViewModel
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.TrialPackItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class ConfiguratorShopifyTrialPackViewModel(
    private val contentRepository: NotificationRepository,
    private val shopifyConfiguratorRepository: ShopifySubDetailsRepository,
    private val sharedViewModel: SharedViewModel,
    private val logoutUserUseCase: SessionCleaner
) : BaseViewModel() {


    val loading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val countryCode: MutableStateFlow<CountryCode> =
        MutableStateFlow(CountryCode.DE)

    /**
     * Null until a fetch finishes and again after reset; it is the list findItem searches and
     * updateDisplayItems maps.
     */
    val trialPackItems: MutableStateFlow<List<TrialPackSizeItem>?> =
        MutableStateFlow(null)

    val displayItems: MutableStateFlow<List<TrialPackItem>?> =
        MutableStateFlow(null)

    /**
     * Set by selectSize to a display item, whose id is copied from a pack, so findItem can map it
     * back to that pack.
     */
    val selectedItem: MutableStateFlow<TrialPackItem?> =
        MutableStateFlow(null)

    val error: MutableStateFlow<Any?> =
        MutableStateFlow(null)
    val ready: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val uiEvents: MutableSharedFlow<Any> =
        MutableSharedFlow()

    val navigationEvents: MutableSharedFlow<Any> =
        MutableSharedFlow()

    val deliveryDate: MutableStateFlow<Date?> =
        MutableStateFlow(null)

    val resultEvents: MutableSharedFlow<Any> =
        MutableSharedFlow()

    init {
        // Earliest delivery date: two weeks from today
        deliveryDate.value = Calendar.getInstance().apply {
            // Adding days to DAY_OF_YEAR rolls over into the next year when needed.
            add(Calendar.DAY_OF_YEAR, 14)
        }.time
    }

    /** Submit the current selection (multipart form) */
    fun submitOrder() {
        loadingState.post(Event(true))
        val form = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // With no selection or no loaded packs nothing is added, so the form goes out without
        // fields.
        findItem(null)?.let { item ->
            form.addFormDataPart(
                "product_id",
                item.variants?.firstOrNull()?.product_id.orEmpty()
            )
            form.addFormDataPart("variant_id", item.variant_id.orEmpty())
        }

        viewModelScope.launch {
            // The shop's answer (its hosted checkout) goes to the screen.
            shopifyConfiguratorRepository.addTrialPackToCart(form)?.let { navigationEvents.emit(it) }
        }
    }

    /** Utility to find an item by ID or by currently selected item */
    fun findItem(id: String?): TrialPackSizeItem? {
        // When both id and the selection are null, the test becomes it.id == null and returns the
        // first pack without an id.
        return trialPackItems.value?.firstOrNull {
            it.id == (id ?: selectedItem.value?.id)
        }
    }

    /** Reset configurator to empty state and load the trial packs again */
    fun reset() {
        loadingState.post(Event(true))
        trialPackItems.value = null
        displayItems.value = null
        selectedItem.value = null
        error.value = null
        ready.value = false

        viewModelScope.launch {
            trialPackItems.value = shopifyConfiguratorRepository.getTrialPackSizes()
            updateDisplayItems(this@ConfiguratorShopifyTrialPackViewModel)
        }
    }

    /** Update [displayItems] to mark [size] as selected */
    fun selectSize(size: Int) {
        val updated = displayItems.value ?: emptyList()
        displayItems.value = updated.map {
            // The original item is stored, so its isSelected shows the state before this call;
            // with duplicate sizes the last match wins, so sizes 1, 2, 2 and size 2 select the
            // third.
            if (it.size == size) selectedItem.value = it
            it.copy(isSelected = it.size == size)
        }
        ready.value = true
    }

    companion object {

        /** Build [displayItems] from [trialPackItems] and select the size of the first pack */
        @JvmStatic
        fun updateDisplayItems(model: ConfiguratorShopifyTrialPackViewModel) {
            // Missing variant data falls back to size 0, the diapers type and quantity 0, and
            // every item starts unselected.
            val items = model.trialPackItems.value?.map { item ->
                TrialPackItem(
                    item.id,
                    item.main_product_variant?.size ?: 0,
                    item.type ?: ShopifyMainProductType.DIAPERS.type,
                    false,
                    item.main_product_variant?.color,
                    item.main_product_variant?.weight_recommendation,
                    item.main_product_variant?.quantity_per_unit ?: 0,
                    item.image_url
                )
            }
            model.displayItems.value = items ?: emptyList()

            // When the first pack has no size, nothing gets selected and ready stays false.
            model.trialPackItems.value?.firstOrNull()?.main_product_variant?.size?.let {
                model.selectSize(it)
            }
        }
    }
}
