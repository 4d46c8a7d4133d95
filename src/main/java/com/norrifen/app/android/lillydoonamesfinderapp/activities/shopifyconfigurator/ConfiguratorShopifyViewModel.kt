/*
 * Drives a subscription configurator. It loads configurator data for the selected country and lets
 * the user split six units of a main product between sizes. It then spreads those units across
 * design variants, adds optional extra products, and sends everything as a multipart checkout
 * form. resetSelectionState clears all state and fetches the data, then fills
 * mainProductSelection, intervalOptions and cartLines; onProductSelected has nothing to update
 * until that data has arrived. Each product change flows through selectionHistory into
 * mainProductSelection, and from there into primarySelection and secondarySelection. The cartItems
 * deque holds one entry per unit, and design counts and prices are recomputed from it. The
 * StateFlows expose current state, while the SharedFlows carry one-off navigation, error and
 * loading events.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.AdditionalProductItem
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CartLines
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.DesignSelection
import com.belretec.messenger.support.DesignSelectionItem
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.IntervalItem as IntervalOption
import com.belretec.messenger.support.SizeSelection as MainProductSelection
import com.belretec.messenger.support.PriceSummary
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.SubscriptionConfiguratorHolder as SharedViewModel
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository
import com.belretec.messenger.support.SizeSelectionItem
import com.belretec.messenger.support.Success
import com.belretec.messenger.support.FailureResult as Failure
import com.belretec.messenger.support.copy
import com.belretec.messenger.support.handleAPIError
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyConfiguratorData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toGreenType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toShopifyDesignType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toStandardType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import kotlin.math.absoluteValue

/**
 * Extends BaseViewModel, whose loadingState is posted around the configurator fetch and the
 * checkout request; logoutUserUseCase is passed to handleAPIError by both network calls when they
 * fail.
 */
class ConfiguratorShopifyViewModel(
    private val contentRepository: ContentRepository,
    private val shopifyConfiguratorRepository: ShopifyConfiguratorRepository,
    private val sharedViewModel: SharedViewModel,
    private val logoutUserUseCase: SessionCleaner
) : BaseViewModel() {
    var isInitialized = false
    var isSubmitting = false
    var isRefreshingCart = false
    var isIntervalLoading = false

    val isLoading = MutableStateFlow(false)
    /**
     * Its code is sent to getShopifyConfiguratorData in resetSelectionState, so the country must
     * be set before that call.
     */
    val selectedCountry = MutableStateFlow(CountryCode.DE)
    val shopifyConfiguratorData = MutableStateFlow<ShopifyConfiguratorData?>(null)
    /**
     * Holds one SizeSelectionItem per diapers size and per pants size; onProductSelected rewrites
     * their isSelected, isEnabled and selectedQuantity flags.
     */
    val mainProductSelection = MutableStateFlow<MainProductSelection?>(null)
    /**
     * Ordered (size, type) pairs of the products that currently hold units, oldest at the head;
     * onProductSelected re-adds a changed product at the tail and drops the head when a quantity
     * of 6 is set.
     */
    val selectionHistory = java.util.ArrayDeque<Pair<Int, ShopifyMainProductType>>(2)
    /**
     * Design choices for the first selected product in diapers-then-pants order;
     * secondarySelection covers the second one.
     */
    val primarySelection = MutableStateFlow<DesignSelection?>(null)
    val secondarySelection = MutableStateFlow<DesignSelection?>(null)
    /**
     * One entry per unit of a main product, so a design chosen three times appears three times;
     * the adding paths below first evict an entry when it already holds six.
     */
    val cartItems = ArrayDeque<DesignSelectionItem>(6)
    /**
     * Optional extra products built by refreshCartLines; only lines marked selected count toward
     * prices and checkout.
     */
    val cartLines = MutableStateFlow<CartLines?>(null)
    val intervalOptions = MutableStateFlow<List<IntervalOption>?>(null)
    val selectedInterval = MutableStateFlow<IntervalOption?>(null)
    val priceSummary = MutableStateFlow(PriceSummary(false, 0.0, 0.0))
    val navigationEvents = MutableSharedFlow<Event<NavigationEvent>>()
    val snackbarEvents = MutableSharedFlow<Event<String>>()
    /**
     * Filled both by handleAPIError and directly by submitOrder when too many extra units are
     * chosen.
     */
    val errorEvents = MutableSharedFlow<Event<Triple<String, String, Boolean>>>()
    val loadingEvents = MutableSharedFlow<Event<Boolean>>()

    // region: Public methods
    fun refreshMainProducts() {
        // Rebuilds the size lists from main_products, which is keyed by each type's string; every
        // item starts unselected, enabled and at quantity 0, and a missing size becomes 0, so
        // earlier selection state is discarded.
        mainProductSelection.value = MainProductSelection(
            shopifyConfiguratorData.value?.main_products?.get(ShopifyMainProductType.DIAPERS.type)?.map {
                SizeSelectionItem(
                    it.size ?: 0,
                    ShopifyMainProductType.DIAPERS,
                    it,
                    false,
                    true,
                    0
                )
            } ?: emptyList(),
            shopifyConfiguratorData.value?.main_products?.get(ShopifyMainProductType.PANTS.type)?.map {
                SizeSelectionItem(
                    it.size ?: 0,
                    ShopifyMainProductType.PANTS,
                    it,
                    false,
                    true,
                    0
                )
            } ?: emptyList()
        )
    }

    fun refreshIntervals() {
        // A missing interval becomes 0, and the default flag is kept so submitOrder can fall back
        // to the default option.
        intervalOptions.value = shopifyConfiguratorData.value?.intervals?.map {
            IntervalOption(
                it.interval ?: 0, it.is_default, it
            )
        } ?: emptyList()
    }

    /**
     * Brings each design's isSelected and selectedQuantity back in step with cartItems, so it has
     * to run after every cart change; onProductSelected and updateCartItem both end with it.
     */
    fun refreshSelections() {
        // Process primary selection
        primarySelection.value = primarySelection.value?.copy(
            standardDesigns = primarySelection.value?.standardDesigns?.map { withCartCount(it) } ?: emptyList(),
            greenDesigns = primarySelection.value?.greenDesigns?.map { withCartCount(it) } ?: emptyList()

        )

        // Process secondary selection
        secondarySelection.value = secondarySelection.value?.let { selection ->
            when {

                // The secondary selection survives only while a selected product still has its
                // size and standard type; otherwise it becomes null, for example after its size
                // was deselected.
                getSelectedProducts().firstOrNull { it.productSize == selection.mainProductSize && it.mainProductType.toStandardType() == secondarySelection.value?.mainProductType?.toStandardType() } != null -> selection.copy(
                    standardDesigns = selection.standardDesigns.map { withCartCount(it) },
                    greenDesigns = selection.greenDesigns.map { withCartCount(it) }
                )

                else -> null
            }
        }
    }

    /**
     * Splits six units between the chosen products. The changed product moves to the tail of
     * selectionHistory, and the quantities of all size items are derived from that history. The
     * primary and secondary design selections are then reconciled with cartItems, and finally
     * counts and prices are refreshed.
     */
    fun onProductSelected(size: Int, selectedProductType: ShopifyMainProductType, quantity: Int) {
        // Nothing to remove when a size that is not in the history is set to zero
        if (quantity == 0 && !selectionHistory.any { it.first == size && it.second == selectedProductType }) {
            return
        }

        // The product is removed from whichever end holds it, so it can be re-added at the tail as
        // the newest entry, or left out when its quantity is 0.
        val lastEntry = selectionHistory.lastOrNull()

        if (lastEntry?.first == size && lastEntry?.second == selectedProductType) {
            selectionHistory.removeLast()
        }

        val firstEntry = selectionHistory.firstOrNull()
        if (firstEntry?.first == size && firstEntry?.second == selectedProductType) selectionHistory.removeFirst()

        // Add to history only if quantity is greater than 0
        if (quantity > 0) selectionHistory.add(size to selectedProductType)

        // pop removes the head, because with six units the chosen product holds everything:
        // [(4,DIAPERS),(5,PANTS)] with (5,PANTS) set to 6 becomes [(5,PANTS)].
        if (quantity == 6 && selectionHistory.size > 1) selectionHistory.pop()

        // Example: history [(4,DIAPERS)] and (5,PANTS) set to 2 gives (5,PANTS) 2 and (4,DIAPERS)
        // 6 - 2 = 4; sizes outside the history get 0 and are disabled once two entries exist.
        fun updateSelectionState(item: SizeSelectionItem): SizeSelectionItem {
            val isCurrentItem = item.productSize == size && item.mainProductType == selectedProductType
            val isInHistory = selectionHistory.any { it.first == item.productSize && it.second == item.mainProductType }

            val newQuantity = when {
                // A product that is the only history entry always shows all six units, whatever
                // quantity was passed in.
                isCurrentItem && isInHistory && selectionHistory.size == 1 -> 6
                isCurrentItem -> quantity
                // Setting (4,DIAPERS) to 0 in [(4,DIAPERS),(5,PANTS)] leaves (5,PANTS) alone in
                // the history with 6 - 0 = 6.
                isInHistory -> 6 - quantity
                else -> 0
            }

            return item.copy(
                isSelected = isInHistory,
                isEnabled = isInHistory || selectionHistory.size <= 1,
                selectedQuantity = newQuantity
            )
        }

        // Single update of main products
        mainProductSelection.value = mainProductSelection.value?.let { selection ->
            MainProductSelection(
                selection.diapers.map(::updateSelectionState), selection.pants.map(::updateSelectionState)
            )
        }

        // Clear secondary selection if only one item remains
        if (getSelectedProducts().size == 1) {
            // With one product left, cart units of any other size or type are dropped; the
            // comparison uses standard types, so green and standard designs of the remaining size
            // both stay.
            secondarySelection.value = null
            cartItems.removeAll { item ->
                !(item.size == getSelectedProducts().first().productSize && item.shopifyMainProductType.toStandardType() == getSelectedProducts().first().mainProductType.toStandardType())
            }
        }

        // Batch process selections
        getSelectedProducts().forEachIndexed { index, selection ->
            val selectionData = shopifyConfiguratorData.value?.main_products?.get(selection.mainProductType.type)?.find { it.size == selection.productSize }?.variants

            val greenSelectionData =
                shopifyConfiguratorData.value?.main_products?.get(selection.mainProductType.toGreenType().type)?.find { it.size == selection.productSize }?.variants

            // getSelectedProducts lists diapers before pants, so index 0 feeds primarySelection
            // and index 1 feeds secondarySelection regardless of selection order; any further
            // index matches no branch.
            when (index) {
                0 -> {
                    // Only rebuild if different from existing value
                    val existingPrimary = primarySelection.value

                    // The same size and standard type as before keeps the user's design choices
                    // and only updates the product quantity; anything else is rebuilt from
                    // scratch.
                    if (existingPrimary != null && selection.productSize == existingPrimary.mainProductSize && selection.mainProductType.toStandardType() == existingPrimary.mainProductType.toStandardType()) {
                        primarySelection.value = existingPrimary.copy(totalProductQuantity = selection.selectedQuantity)

                        // The cart count here matches on the exact type, and adjustCartItems is
                        // called only when it differs from the product quantity.
                        if (selection.selectedQuantity != cartItems.filter { item ->
                            item.size == selection.productSize && item.shopifyMainProductType == selection.mainProductType
                        }.size
                        ) {
                            adjustCartItems(selection, primarySelection)
                        }
                    } else {
                        primarySelection.value = buildSelection(selection, selectionData, greenSelectionData)

                        // A freshly built selection puts all of the product's units on its
                        // preselected standard design; a preselected green design is not added to
                        // the cart here.
                        primarySelection.value?.standardDesigns?.firstOrNull { it.isSelected }?.let { item ->
                            updateCartItem(selection.selectedQuantity, item)
                        }
                    }
                }

                1 -> {
                    val existingSecondary = secondarySelection.value

                    if (existingSecondary != null && selection.productSize == existingSecondary.mainProductSize && selection.mainProductType.toStandardType() == existingSecondary.mainProductType.toStandardType()) {
                        secondarySelection.value = existingSecondary.copy(totalProductQuantity = selection.selectedQuantity)

                        if (selection.selectedQuantity != cartItems.filter { item ->
                            item.size == selection.productSize && item.shopifyMainProductType == selection.mainProductType
                        }.size
                        ) {
                            adjustCartItems(selection, secondarySelection)
                        }
                    } else {
                        secondarySelection.value = buildSelection(selection, selectionData, greenSelectionData)

                        secondarySelection.value?.standardDesigns?.firstOrNull { it.isSelected }?.let { item ->
                            updateCartItem(selection.selectedQuantity, item)
                        }
                    }
                }
            }
        }

        // Counts are refreshed before prices so the summary reflects the final cart.
        refreshSelections()
        recalculatePrices()
    }

    fun submitOrder() {
        // Only extra-product lines marked selected are sent or counted.
        val cartLinesItems = cartLines.value?.items?.filter { it.isSelected } ?: emptyList()

        val totalQuantity = cartLinesItems.sumOf { it.selectedQuantity ?: 0 }

        // Above 12 extra units, for example 7 + 6 = 13, an error event is emitted and nothing is
        // sent; exactly 12 passes.
        if (totalQuantity > 12) {
            viewModelScope.launch {
                errorEvents.emit(Event(Triple(
                    "—", "—", true
                )))
            }
            return
        }

        val individualItems = mutableListOf<Pair<String, String>>()
        val kitItems = mutableListOf<Pair<String, String>>()
        val singleItems = mutableListOf<Pair<String, String>>()

        // The interval is the one the user tapped (selectedInterval), else the default option.
        val interval = (selectedInterval.value ?: intervalOptions.value?.firstOrNull { item -> item.selected })?.interval?.interval

        // Each design becomes one entry with its unit count: cart [A,A,A,B,B,B] yields (A,"3") and
        // (B,"3").
        val uniqueDesignSelections = cartItems.groupBy { it.designId }

        uniqueDesignSelections.forEach { (designId, selections) -> individualItems.add(designId to selections.size.toString()) }

        cartLinesItems.forEach { itemSelection ->
            val designId: String = itemSelection.id

            // isOneTime false goes to the subscription list; true or null goes to the one-time
            // list.
            if (itemSelection.isOneTime == false) {
                kitItems.add(designId to (itemSelection.selectedQuantity ?: 0).toString())
            } else {
                singleItems.add(designId to (itemSelection.selectedQuantity ?: 0).toString())
            }
        }

        // Each of the three groups numbers its fields from 0 on its own, which is why the index is
        // reset between them.
        var currentIndex = 0

        loadingState.post(Event(true))
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Each pair shares one index, for example main_product_items[0][variant_id] and
        // main_product_items[0][quantity].
        individualItems.forEach { (variantId, quantity) ->
            requestBuilder.addFormDataPart("main_product_items[$currentIndex][variant_id]", variantId)
            requestBuilder.addFormDataPart("main_product_items[$currentIndex][quantity]", quantity)
            currentIndex++
        }

        currentIndex = 0

        kitItems.forEach { (variantId, quantity) ->
            requestBuilder.addFormDataPart("other_subscription_items[$currentIndex][variant_id]", variantId)
            requestBuilder.addFormDataPart("other_subscription_items[$currentIndex][quantity]", quantity)
            currentIndex++
        }

        currentIndex = 0

        singleItems.forEach { (variantId, quantity) ->
            requestBuilder.addFormDataPart("one_time_items[$currentIndex][variant_id]", variantId)
            requestBuilder.addFormDataPart("one_time_items[$currentIndex][quantity]", quantity)
            currentIndex++
        }

        requestBuilder.addFormDataPart("interval", interval.toString())

        // The request is built synchronously above and sent on viewModelScope; success emits the
        // checkout URL from the response as a navigation event.
        viewModelScope.launch {
            val response = shopifyConfiguratorRepository.checkout(
                requestBuilder.build()
            )

            when (response) {
                is Failure -> handleAPIError(
                    response.error, errorEvents, logoutUserUseCase
                )

                is Success -> navigationEvents.emit(
                    Event(NavigationEvent.OpenShopifyCheckout(response.value.checkout_url ?: ""))
                )
            }
        }
    }
    // endregion

    private fun recalculatePrices() {
        // Each cart unit adds its own price once, while extra lines are multiplied by their
        // quantity, with the regular total taken from price and the discounted one from
        // priceAfterDiscount.
        var toTalRegularPrice = 0.0
        var totalPrice = 0.0

        cartItems.forEach { cartLine ->
            toTalRegularPrice += cartLine.regularPrice
            totalPrice += cartLine.price
        }

        cartLines.value?.items?.filter { it.isSelected }?.forEach { cartLine ->
            toTalRegularPrice += (cartLine.price ?: 0.0) * (cartLine.selectedQuantity ?: 0)
            totalPrice += (cartLine.priceAfterDiscount ?: 0.0) * (cartLine.selectedQuantity ?: 0)
        }

        // When nothing is priced, six units of the first diapers size's first variant are shown
        // instead; a price of 2.5 gives 15.0.
        if (totalPrice == 0.0) {
            toTalRegularPrice = (shopifyConfiguratorData.value?.main_products?.get(ShopifyMainProductType.DIAPERS.type)?.firstOrNull()?.variants?.firstOrNull()?.regular_price
                ?: 0.00) * 6

            totalPrice = (shopifyConfiguratorData.value?.main_products?.get(ShopifyMainProductType.DIAPERS.type)?.firstOrNull()?.variants?.firstOrNull()?.price
                ?: 0.00) * 6
        }

        priceSummary.value = PriceSummary(
            hasStandardDesigns = cartItems.size > 0, regularPrice = toTalRegularPrice, price = totalPrice
        )
    }

    /**
     * Builds a fresh list on each call, diapers first, so callers always see the latest
     * mainProductSelection.
     */
    private fun getSelectedProducts() = ArrayList<SizeSelectionItem>().apply {
        addAll(mainProductSelection.value?.diapers?.filter { it.isSelected } ?: emptyList())
        addAll(mainProductSelection.value?.pants?.filter { it.isSelected } ?: emptyList())
    }

    private fun refreshCartLines() {
        val captions = shopifyConfiguratorData.value?.additional_products?.mapNotNull {
            it.caption
        } ?: emptyList()

        // Flattens groups into products and then into variants, creating one unselected item at
        // quantity 0 per variant; a missing availability flag counts as unavailable.
        val items = shopifyConfiguratorData.value?.additional_products?.flatMap { setOfAdditionalProductItems ->
            setOfAdditionalProductItems.products?.filterNotNull()?.flatMap { value ->
                value.variants?.map { variant ->
                    AdditionalProductItem(
                        variant.id,
                        setOfAdditionalProductItems.caption,
                        variant,
                        variant.image_url,
                        "${variant.title} ${variant.product_title}",
                        variant.regular_price,
                        variant.price,
                        false,
                        false,
                        0,
                        variant.available ?: false
                    )
                } ?: emptyList()
            } ?: emptyList()
        } ?: emptyList()

        // The sort is stable, so available items come first and keep their original order within
        // each group.
        cartLines.value = CartLines(
            captions,
            items.sortedWith(compareByDescending { it.isAvailable })
        )
    }

    /**
     * The per-piece prices divide the first variant's price by quantity_per_unit, so 30.0 with 30
     * per unit gives 1.0.
     */
    private fun buildSelection(
        selection: SizeSelectionItem,
        variants: List<DesignVariant>?,
        greenVariants: List<DesignVariant>?
    ): DesignSelection {
        // Standard designs are preselected whenever any standard variants exist.
        val standardDesigns = buildDesignItems(variants, selection, selection.mainProductType, !variants.isNullOrEmpty())
        // Green designs are preselected only when there are no standard designs
        val greenDesigns = buildDesignItems(greenVariants, selection, selection.mainProductType.toGreenType(), variants.isNullOrEmpty())

        return DesignSelection(
            selection.productSize,
            selection.selectedQuantity,
            selection.mainProductType,
            standardDesigns,
            greenDesigns,
            variants?.firstOrNull()?.price,
            greenVariants?.firstOrNull()?.price,
            variants?.firstOrNull()?.price?.let { it / (selection.mainProductItem.quantity_per_unit ?: 0) },
            greenVariants?.firstOrNull()?.price?.let { it / (selection.mainProductItem.quantity_per_unit ?: 0) }
        )
    }

    private fun buildDesignItems(
        variants: List<DesignVariant>?,
        selection: SizeSelectionItem,
        type: ShopifyMainProductType,
        preselectFirst: Boolean
    ): List<DesignSelectionItem> {
        // Sorting by availability first means index 0 is the first available variant, and only
        // that variant receives the whole product quantity when preselectFirst is set.
        val items = variants?.filterNotNull()?.sortedWith(compareByDescending { it.available })?.mapIndexed { index, variant ->
            DesignSelectionItem(
                variant.id,
                variant.size ?: -1,
                variant.design_type?.toShopifyDesignType(),
                type,
                variant,
                index == 0 && preselectFirst,
                if (index == 0 && preselectFirst) selection.selectedQuantity else 0,
                variant.price ?: 0.0,
                variant.regular_price ?: 0.0,
                variant.available
            )
        }

        // The three sorts are stable, so the last one is the main key: available items first, then
        // selected ones, then the cheapest. For example, unavailable 1.0, available 2.0 and
        // available selected 3.0 end up ordered as 3.0, 2.0, 1.0.
        return (items ?: emptyList())
            .sortedWith(compareBy { it.price })
            .sortedWith(compareByDescending { it.isSelected })
            .sortedWith(compareByDescending { it.isAvailable })
    }

    /**
     * Brings the number of cart units with this exact size and type to selection.selectedQuantity,
     * adding copies of a default design or removing existing units.
     */
    private fun adjustCartItems(selection: SizeSelectionItem, selectionDetails: MutableStateFlow<DesignSelection?>) {
        // Difference between the required and the current number of matching items
        val difference = selection.selectedQuantity - cartItems.filter {
            it.size == selection.productSize && it.shopifyMainProductType == selection.mainProductType
        }.size

        // If quantity is already correct, exit
        if (difference == 0) return

        // If we need to add more items
        if (difference > 0) {
            repeat(difference.absoluteValue) {
                // New units copy the first listed design, preferring standard over green; after
                // buildDesignItems that is an available, selected design when there is one.
                val itemToAdd = selectionDetails.value?.standardDesigns?.firstOrNull() ?: selectionDetails.value?.greenDesigns?.firstOrNull()

                // When the cart holds six units, one unit whose size and standard type both differ
                // from the new one is evicted first, so a unit of the other product makes room.
                itemToAdd?.let { newItem ->
                    // Handle 6-item limit
                    if (cartItems.size >= 6) {
                        // Find first item whose size and standard type both differ from the new item's
                        cartItems.firstOrNull { item ->
                            item.size != newItem.size && item.shopifyMainProductType.toStandardType() != newItem.shopifyMainProductType.toStandardType()
                        }?.let { itemToRemove ->
                            // Remove the found item
                            cartItems.remove(itemToRemove)
                        }
                    }
                    // Add the new item
                    cartItems.add(newItem)
                }
            }
            // If we need to remove items
        } else if (difference < 0) {
            repeat(difference.absoluteValue) {
                // Removes units from the end, so the most recently added units of this product go
                // first.
                cartItems.findLast {
                    it.size == selection.productSize && it.shopifyMainProductType == selection.mainProductType
                }?.let { itemToRemove -> cartItems.remove(itemToRemove) }
            }
        }
    }

    /**
     * Only acts on a full cart; it removes up to count units of the same size and standard type
     * from the front, so new units of that product replace its older ones.
     */
    private fun refreshCartItems(count: Int, cartItem: DesignSelectionItem) {
        if (cartItems.size >= 6) {
            repeat(count) {
                cartItems.firstOrNull {
                    it.size == cartItem.size && it.shopifyMainProductType.toStandardType() == cartItem.shopifyMainProductType.toStandardType()
                }?.let { cartItems.remove(it) }
            }
        }
    }

    /**
     * Sets how many units of one design the cart holds within its product. Units added to this
     * design are taken from the same product, and units removed are backfilled, so the product
     * keeps its total.
     */
    fun updateCartItem(count: Int, item: DesignSelectionItem) {
        var selectedQuantity: Int? = null

        // Ordinals 0 and 2 are looked up in the diapers list, 1 and 3 in the pants list
        when (item.shopifyMainProductType.ordinal) {
            0, 2 -> mainProductSelection.value?.diapers?.find { it.isSelected && it.productSize == item.size }?.let { selectedQuantity = it.selectedQuantity }

            1, 3 -> mainProductSelection.value?.pants?.find { it.isSelected && it.productSize == item.size }?.let { selectedQuantity = it.selectedQuantity }

            else -> throw NoWhenBranchMatchedException()
        }

        if (count == 0) {
            // Zeroing is refused when the design already holds at least all of the product's
            // units, or when no selected product matched, because any count is at least -1.
            if (cartItems.filter { it.designId == item.designId }.size >= (selectedQuantity ?: -1)) {
                return
            } else {
                // Example with one product at 6: [A,A,B,B,B,B] with A zeroed becomes [B,B,B,B],
                // leaving 2 free slots, which are filled with B to give six B units.
                cartItems.removeIf { it.designId == item.designId }

                val free = 6 - cartItems.size
                val matchingItem = findMatchingItem(item)
                repeat(free) {
                    matchingItem?.let { cartItems.add(it) }
                }
            }
        } else {
            if (cartItems.isNotEmpty() && cartItems.filter { it.designId == item.designId }.isNotEmpty()) {
                cartItems.filter { it.designId == item.designId }.size.let {
                    val filteredCount = count - it

                    // Example on a full cart [A,A,A,A,B,B] with B set to 4: the difference of 2
                    // evicts the first two A units, then adds two B units to give [A,A,B,B,B,B].
                    if (filteredCount > 0) {
                        refreshCartItems(filteredCount.absoluteValue, item)
                        repeat(filteredCount) { _ -> cartItems.add(item) }
                    } else if (filteredCount < 0) {
                        repeat(filteredCount.absoluteValue) {
                            cartItems.find { it.designId == item.designId }?.let { cartItems.remove(it) }
                        }

                        // Removed units are backfilled with copies of the first remaining unit of
                        // the same size and type, or else with the first standard design of the
                        // matching selection.
                        val matchingItem = findMatchingItem(item)
                        repeat(filteredCount.absoluteValue) {
                            matchingItem?.let { cartItems.add(it) }
                        }
                    }
                }
            } else {
                // A design not yet in the cart has room made for it first and then gets count
                // copies.
                refreshCartItems(count, item)
                repeat(count) { cartItems.add(item) }
            }
        }

        refreshSelections()
    }

    /**
     * The cart is the source of truth for design counts, so a design with no units ends up
     * unselected at 0.
     */
    private fun withCartCount(item: DesignSelectionItem): DesignSelectionItem {
        val count = cartItems.count { it.designId == item.designId }

        return item.copy(
            isSelected = count > 0, selectedQuantity = count
        )
    }

    /**
     * Every piece of state is cleared before the fetch starts, so no selection from an earlier
     * load can mix with the new data.
     */
    fun resetSelectionState() {
        loadingState.post(Event(true))

        shopifyConfiguratorData.value = null
        mainProductSelection.value = null
        primarySelection.value = null
        secondarySelection.value = null
        cartLines.value = null
        intervalOptions.value = null
        selectedInterval.value = null
        priceSummary.value = PriceSummary(
            hasStandardDesigns = false, regularPrice = 0.0, price = 0.0
        )

        selectionHistory.clear()
        cartItems.clear()

        viewModelScope.launch {
            when (val response = shopifyConfiguratorRepository.getShopifyConfiguratorData(selectedCountry.value.code)) {
                is Failure -> handleAPIError(
                    response.error, errorEvents, logoutUserUseCase
                )

                is Success -> {
                    // The data is stored before the refresh calls because each of them reads
                    // shopifyConfiguratorData.
                    shopifyConfiguratorData.value = response.value
                    refreshMainProducts()
                    refreshIntervals()
                    refreshCartLines()
                    loadingState.post(Event(false))
                }
            }
        }
    }

    /**
     * Returns the first cart unit with the same size and exact type, or else the first standard
     * design of the primary or secondary selection with that size and type, or null when neither
     * exists.
     */
    private fun findMatchingItem(cartItem: DesignSelectionItem): DesignSelectionItem? {
        cartItems.find { it.size == cartItem.size && it.shopifyMainProductType == cartItem.shopifyMainProductType }?.let {
            return it
        }

        val targetDesignSelection = when {
            cartItem.size == primarySelection.value?.mainProductSize && cartItem.shopifyMainProductType == primarySelection.value?.mainProductType -> primarySelection.value

            cartItem.size == secondarySelection.value?.mainProductSize && cartItem.shopifyMainProductType == secondarySelection.value?.mainProductType -> secondarySelection.value

            else -> null
        }

        return targetDesignSelection?.standardDesigns?.firstOrNull()
    }

    /**
     * Returns the product quantity of the selection this design belongs to, comparing against the
     * item's standard type so green designs resolve to their standard product, and 0 when no
     * selection matches.
     */
    fun getSelectedQuantity(cartItem: DesignSelectionItem?): Int {
        return when {
            primarySelection.value?.mainProductSize == cartItem?.size && primarySelection.value?.mainProductType == cartItem?.shopifyMainProductType?.toStandardType() -> primarySelection.value?.totalProductQuantity
                ?: 0

            secondarySelection.value?.mainProductSize == cartItem?.size && secondarySelection.value?.mainProductType == cartItem?.shopifyMainProductType?.toStandardType() -> secondarySelection.value?.totalProductQuantity
                ?: 0

            else -> 0
        }
    }
}
