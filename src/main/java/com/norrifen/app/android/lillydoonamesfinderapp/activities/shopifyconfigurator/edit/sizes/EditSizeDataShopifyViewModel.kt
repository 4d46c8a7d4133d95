/*
 * Holds the editing state for the sizes and designs of a subscription, where six packs are shared
 * among diaper and pants sizes and each size's packs are shared among designs. loadSizeItems turns
 * configuratorData into size rows. updateSizeQuota rebalances sizeQuota to six, rebuilds the rows,
 * loads each selected size's design cache through loadSizeVariants and tops up the picks through
 * setVariantQuantity. loadSelectionCache then recounts and republishes. productCache and
 * selectionsByKey share one key per size and standard type. configuratorData must be set and
 * loadSizeItems run before applySubscription or updateSizeQuota, which otherwise find no rows.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes

import com.belretec.messenger.support.BaseViewModel as ColorsSizesShopifyViewModel
import com.belretec.messenger.support.DesignSelectionItem
import java.util.ArrayList
import com.belretec.messenger.support.DesignSelection as SelectionCache
import com.belretec.messenger.support.SelectionList
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository
import com.belretec.messenger.support.SizeSelection as SizeItemsState
import com.belretec.messenger.support.SizeSelectionItem
import com.belretec.messenger.support.SubscriptionDataRepository as SubscriptionsRepository
import com.belretec.messenger.support.copy
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyConfiguratorData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toGreenType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toShopifyDesignType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.toStandardType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

/**
 * Both repositories are only handed out through the getters below; no method here calls them.
 */
class EditSizeDataShopifyViewModel(
    val shopifyConfiguratorRepository: ShopifyConfiguratorRepository,
    val subscriptionsRepository: SubscriptionsRepository
) : ColorsSizesShopifyViewModel() {

    /**
     * The subscription being edited; applySubscription does nothing while it is null.
     */
    var subscription: ShopifySubscriptionObject? = null
    /**
     * When true, getVariantPrice prefers a variant's legacy_price, falling back to price when
     * legacy_price is null.
     */
    var useLegacyPrice = false

    /**
     * Read once, when the view model is built.
     */
    val currentUserData: CurrentUserData? = getUserProfile()

    var countryCode: CountryCode = CountryCode.DE

    /**
     * Read by loadSizeItems and loadSizeVariants; while it is null, both produce empty size and
     * design lists.
     */
    val configuratorData = MutableStateFlow<ShopifyConfiguratorData?>(null)
    /**
     * Stays null until loadSizeItems runs; updateSizeQuota replaces it with rows rebuilt by
     * updateSizeSelection.
     */
    val sizeItemsFlow = MutableStateFlow<SizeItemsState?>(null)

    // Selected pack count per size key, always balanced to a total of six
    val sizeQuota = ArrayList<Pair<String, Int>>(6)

    /**
     * Emits productCache itself, the same mutable map each time, after each change; with default
     * MutableSharedFlow settings there is no replay, so a collector sees only later emissions.
     */
    val selectionCacheFlow = MutableSharedFlow<HashMap<String, SelectionCache>>()
    /**
     * The design lists of each selected size, keyed by sizeKey; entries of sizes no longer
     * selected are dropped by updateSizeQuota and loadSelectionCache.
     */
    val productCache = HashMap<String, SelectionCache>()
    /**
     * Picks per size, keyed like productCache: one entry per pack, a design repeated once for each
     * of its packs, oldest first, so removals from the front drop the oldest picks.
     */
    val selectionsByKey = HashMap<String, SelectionList>()
    val events = MutableSharedFlow<Any>()

    // The size save (submitShopifySizes) reads the state above under these names: the picks of each
    // size, the shop's repository, the country, the loading flag; it signals a save on
    // productsUpdated and posts its errors to errorLiveData.
    val selectedProducts get() = selectionsByKey
    val shopifyRepository get() = shopifyConfiguratorRepository
    val country get() = countryCode
    val loadingArea get() = loadingState
    val productsUpdated get() = events
    val errorLiveData = com.belretec.messenger.support.MutableLoadingState<com.belretec.messenger.support.Event<Any>>()

    // The size screen's load (EditSizeDataShopifyLoadLambda) reads the shop's repository, the country,
    // the shop's data and the size list under these names; its loading flag and errors are one-shot
    // values (OneShot) that EditSizesFragment takes.
    val urlRepository get() = shopifyConfiguratorRepository
    val shopifyId get() = countryCode
    val subConfiguration get() = configuratorData
    fun refreshSizeItems() = loadSizeItems()
    val _isLoading = com.belretec.messenger.support.MutableLoadingState<com.belretec.messenger.support.OneShot>()
    val _screenState = com.belretec.messenger.support.MutableLoadingState<com.belretec.messenger.support.OneShot>()

    /**
     * Builds one row per diaper and pants product, reading only the standard types' lists; green
     * variants are found per size later, in loadSizeVariants. A product with no size gets size 0.
     */
    fun loadSizeItems() {
        val diapers = configuratorData.value?.main_products?.get(ShopifyMainProductType.DIAPERS.type)
            ?.map { item ->
                SizeSelectionItem(
                    item.size ?: 0,
                    ShopifyMainProductType.DIAPERS,
                    item,
                    false,
                    true,
                    0
                )
            } ?: emptyList()
        val pants = configuratorData.value?.main_products?.get(ShopifyMainProductType.PANTS.type)
            ?.map { item ->
                SizeSelectionItem(
                    item.size ?: 0,
                    ShopifyMainProductType.PANTS,
                    item,
                    false,
                    true,
                    0
                )
            } ?: emptyList()
        // Replaces any earlier rows, so selection state set by updateSizeQuota is lost until the
        // quotas are applied again.
        sizeItemsFlow.value = SizeItemsState(diapers, pants)
    }

    /**
     * Green and standard types map to the same standard type here, so size 3 green diapers and
     * size 3 standard diapers share one key in productCache and selectionsByKey.
     */
    fun variantKey(item: DesignSelectionItem): String =
        "${item.size}${item.shopifyMainProductType.toStandardType().type}"

    /**
     * Builds the same key as variantKey, but from a size row instead of a design; the two must
     * stay in step because the lookups mix them.
     */
    fun sizeKey(sizeItem: SizeSelectionItem): String =
        "${sizeItem.productSize}${sizeItem.mainProductType.toStandardType().type}"

    /**
     * Since toVariantItems puts available designs first, this is the head of the standard list, or
     * of the green list when no standard design is available. Null when the cache is null or
     * nothing is available.
     */
    fun findPreferredVariant(cache: SelectionCache?): DesignSelectionItem? {
        return cache?.standardDesigns?.firstOrNull { it.isAvailable == true }
            ?: cache?.greenDesigns?.firstOrNull { it.isAvailable == true }
    }

    /**
     * Replays the subscription in two passes: first the size quotas, then the design picks, which
     * need the caches that updateSizeQuota creates.
     */
    suspend fun applySubscription() {
        val sub = subscription ?: return
        val variants = sub.main_product_variants

        if (variants != null) {
            // Standard and green variants of one size fall into one group and so add up to one
            // quota; for example, 2 standard and 1 green pack of size 4 diapers give size 4
            // diapers a quota of 3.
            val grouped = variants.groupBy { item ->
                "${item.product_variant?.size}${item.product_variant?.product_type?.toShopifyMainProductType()?.toStandardType()?.type}"
            }

            for ((_, items) in grouped) {
                val firstVariant = items.first().product_variant
                val productType = firstVariant?.product_type?.toShopifyMainProductType()
                // Without size rows no quota can be matched, so every group is skipped.
                val state = sizeItemsFlow.value ?: continue

                when (productType) {
                    // Both diaper kinds are recorded under plain DIAPERS, so sizeQuota keys stay
                    // in standard form.
                    ShopifyMainProductType.DIAPERS, ShopifyMainProductType.DIAPERS.toGreenType() -> {
                        val sizeItem = state.diapers.find { it.productSize == firstVariant?.size }
                        if (sizeItem != null) {
                            // A variant with a null quantity counts as 0 packs.
                            val quantity = items.sumOf { it.quantity ?: 0 }

                            updateSizeQuota(
                                sizeItem.productSize,
                                ShopifyMainProductType.DIAPERS,
                                quantity
                            )
                        }
                    }

                    ShopifyMainProductType.PANTS, ShopifyMainProductType.PANTS.toGreenType() -> {
                        val sizeItem = state.pants.find { it.productSize == firstVariant?.size }
                        if (sizeItem != null) {
                            val quantity = items.sumOf { it.quantity ?: 0 }

                            updateSizeQuota(
                                sizeItem.productSize,
                                ShopifyMainProductType.PANTS,
                                quantity
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // The loadSizeVariants calls made by updateSizeQuota seed each new size with its preferred
        // design; clearing here drops those picks and any older ones, so the loop below rebuilds
        // the picks from the subscription alone.
        selectionsByKey.clear()

        sub.main_product_variants?.forEach { variantSub ->
            val cacheKey =
                "${variantSub.product_variant?.size}${variantSub.product_variant?.product_type?.toShopifyMainProductType()?.toStandardType()?.type}"
            // Variants of a size without a cache entry are skipped, as are variants whose id
            // matches no design in the cache.
            val selectionCache = productCache[cacheKey]

            if (selectionCache != null) {
                val design = selectionCache.standardDesigns.find { it.designId == variantSub.product_variant?.id }
                    ?: selectionCache.greenDesigns.find { it.designId == variantSub.product_variant?.id }

                if (design != null) {
                    // A design that is no longer available hands its quantity to the size's
                    // preferred design; if no design is available, the variant is dropped.
                    if (design.isAvailable != true) {
                        val newItem = findPreferredVariant(selectionCache)
                        if (newItem != null) {
                            setVariantQuantity(newItem, variantSub.quantity ?: 0)
                        }
                    } else {
                        setVariantQuantity(design, variantSub.quantity ?: 0)
                    }
                }
            }
        }
    }

    /**
     * The first call for a size creates its cache and gives all its packs to the preferred design;
     * later calls only update the cached total and grow or shrink the existing picks.
     */
    suspend fun loadSizeVariants(sizeItem: SizeSelectionItem) {
        val data = configuratorData.value
        val standardVariants = data?.main_products?.get(sizeItem.mainProductType.type)
            ?.find { it.size == sizeItem.productSize }
            ?.variants
        val greenVariants =
            data?.main_products?.get(sizeItem.mainProductType.toGreenType().type)
                ?.find { it.size == sizeItem.productSize }
                ?.variants

        val key = sizeKey(sizeItem)
        if (!productCache.containsKey(key)) {
            // Only one list preselects its cheapest variant: the standard list when it has
            // variants, otherwise the green list.
            val standardItems = standardVariants.toVariantItems(
                parentSize = sizeItem,
                type = sizeItem.mainProductType,
                selectBestMatch = standardVariants.isNullOrEmpty().not()
            )

            val greenItems = greenVariants.toVariantItems(
                parentSize = sizeItem,
                type = sizeItem.mainProductType.toGreenType(),
                selectBestMatch = standardVariants.isNullOrEmpty()
            )

            // The last four values are the price of the first listed variant of each kind, and
            // that price divided by the row's quantity_per_unit, so 30.0 over 60 gives 0.5. The
            // first listed variant need not be the cheapest.
            val store = SelectionCache(
                sizeItem.productSize,
                sizeItem.selectedQuantity,
                sizeItem.mainProductType,
                standardItems,
                greenItems,
                standardVariants?.firstOrNull()?.getVariantPrice(),
                greenVariants?.firstOrNull()?.getVariantPrice(),
                standardVariants?.firstOrNull()
                    ?.getVariantPrice()?.div(sizeItem.mainProductItem.quantity_per_unit ?: 0),
                greenVariants?.firstOrNull()?.getVariantPrice()
                    ?.div(sizeItem.mainProductItem.quantity_per_unit ?: 0),
            )

            productCache[key] = store
            selectionCacheFlow.emit(productCache)

            // Gives every pack of the size to the preferred design; setVariantQuantity then trims
            // the picks to the row's quantity.
            val newItem = findPreferredVariant(store)
            if (newItem != null) {
                setVariantQuantity(newItem, sizeItem.selectedQuantity)
            }
        } else {
            val cached = productCache[key]
            if (cached != null) {
                productCache[key] =
                    cached.copy(totalProductQuantity = sizeItem.selectedQuantity)
                selectionCacheFlow.emit(productCache)
            }

            // Picks are adjusted only when their count differs from the row's quantity.
            if (sizeItem.selectedQuantity != (selectionsByKey[key]?.size ?: 0)) {
                val selectionKey = sizeKey(sizeItem)
                val selectedList = selectionsByKey[selectionKey] ?: SelectionList()
                if (selectedList.size != sizeItem.selectedQuantity) {

                    // When picks fall short but some exist, nothing is added here; the fill-up
                    // loop in updateSizeQuota tops them up. Only an empty list is filled, all with
                    // the preferred design.
                    if (selectedList.size < sizeItem.selectedQuantity) {
                        val first = selectedList.firstOrNull()
                        if (first == null) {
                            val newItem = findPreferredVariant(productCache[selectionKey])
                            if (newItem != null) {
                                val diff =
                                    abs(selectedList.size - sizeItem.selectedQuantity)
                                // For example, a row quantity of 3 with no picks adds three copies
                                // of the preferred design.
                                repeat(diff) {
                                    selectedList.add(newItem)
                                }
                            }
                        }
                    } else if (selectedList.size > sizeItem.selectedQuantity) {
                        // Drops the oldest picks first: picks [A, B, C] with a quantity of 1 leave
                        // [C].
                        val diff = abs(selectedList.size - sizeItem.selectedQuantity)
                        repeat(diff) {
                            selectedList.removeFirst()
                        }
                    }

                    selectionsByKey[selectionKey] = selectedList
                }
            }
        }
    }

    /**
     * Counts this design among its size's picks: picks [A, A, B] give A a count of 2 and mark it
     * selected, while a design with no picks gets 0 and is unselected.
     */
    fun withSelectionCount(item: DesignSelectionItem): DesignSelectionItem {
        val count = selectionsByKey[variantKey(item)]
            ?.filter { it.designId == item.designId }
            ?.size ?: 0
        return item.copy(
            isSelected = count > 0,
            selectedQuantity = count
        )
    }

    /**
     * Null variants are skipped and a null list gives an empty result. In the price-sorted list,
     * only the cheapest item, at index 0, can start selected, holding the whole size quantity. The
     * three stable sorts at the end put available designs first, then higher selected quantity,
     * then lower price.
     */
    fun List<DesignVariant>?.toVariantItems(
        parentSize: SizeSelectionItem,
        type: ShopifyMainProductType,
        selectBestMatch: Boolean
    ): List<DesignSelectionItem> = (this?.filterNotNull()
        ?.sortedBy { it.price }
        ?.mapIndexed { index, variant ->
            DesignSelectionItem(
                variant.id,
                variant.size ?: -1,
                variant.design_type?.toShopifyDesignType(),
                type,
                variant,
                index == 0 && selectBestMatch,
                if (index == 0 && selectBestMatch) parentSize.selectedQuantity else 0,
                variant.getVariantPrice(),
                variant.regular_price ?: 0.0,
                variant.available,
            )
        } ?: emptyList())
        .sortedBy { it.price }
        .sortedByDescending { it.selectedQuantity }
        .sortedByDescending { it.isAvailable == true }

    /*----------------------------------------
 * Section: Size Item Updates
 *----------------------------------------*/

    fun updateSizeSelection(
        sizeItem: SizeSelectionItem,
        targetIndex: Int,
        targetType: ShopifyMainProductType,
        newQuantity: Int
    ): SizeSelectionItem {

        // Recomputes one row from sizeQuota after a change to the target row, matching on the raw
        // type rather than the standard one. The target gets the quantity asked for; every other
        // row gets its quota count, or 0 without an entry. For example, quota [(size 4, 2), (size
        // 3, 4)] after size 3 was set to 4 gives size 3 a quantity of 4 and size 4 a quantity of
        // 2.
        var quantity = 0

        val seletedItemFromSizeQuete =
            sizeQuota.firstOrNull { it.first == "${sizeItem.productSize}${sizeItem.mainProductType.type}" }

        val mainFound = seletedItemFromSizeQuete != null

        if (sizeItem.productSize == targetIndex && sizeItem.mainProductType == targetType) {
            // Once balanced, a sole entry holds all six packs whatever was asked: setting the only
            // selected size to 2 yields 6.
            if (mainFound == true && sizeQuota.size == 1) {
                quantity = 6
            } else {
                quantity = newQuantity
            }
        } else {
            if (mainFound == true && seletedItemFromSizeQuete != null) {
                quantity = seletedItemFromSizeQuete.second
            }
        }

        // Every row is re-enabled, and a row counts as selected exactly when it has a quota entry.
        return sizeItem.copy(
            isSelected = mainFound,
            isEnabled = true,
            selectedQuantity = quantity
        )
    }

    /**
     * A variant with no usable price gives 0.0.
     */
    fun DesignVariant.getVariantPrice(): Double {
        return if (useLegacyPrice && legacy_price != null) legacy_price else price ?: 0.0
    }

    /**
     * The newest remaining pick of the size, or else its preferred design, which can be the very
     * design being replaced.
     */
    fun findReplacementVariant(item: DesignSelectionItem): DesignSelectionItem? {
        return selectionsByKey[variantKey(item)]?.lastOrNull()
            ?: findPreferredVariant(productCache[variantKey(item)])
    }

    /**
     * Diaper rows come first, then pants; the result is empty while there are no rows.
     */
    fun selectedSizeItems(): ArrayList<SizeSelectionItem> {
        val selected = ArrayList<SizeSelectionItem>()
        selected.addAll(sizeItemsFlow.value?.diapers?.filter { it.isSelected } ?: emptyList())
        selected.addAll(sizeItemsFlow.value?.pants?.filter { it.isSelected } ?: emptyList())
        return selected
    }

    // Ordinals 0 and 2 are read from the diaper sizes, 1 and 3 from the pants sizes
    fun getSelectedQuantity(size: Int, mainProductType: ShopifyMainProductType): Int {
        val quantity: Int? = when (mainProductType.ordinal) {
            0, 2 -> sizeItemsFlow.value?.diapers
                ?.firstOrNull { it.isSelected && it.productSize == size }
                ?.selectedQuantity

            1, 3 -> sizeItemsFlow.value?.pants
                ?.firstOrNull { it.isSelected && it.productSize == size }
                ?.selectedQuantity

            else -> throw NoWhenBranchMatchedException()
        }
        // Returns -1 when the row is missing or unselected; setVariantQuantity then ignores a zero
        // request, because any count is at least -1.
        return quantity ?: -1
    }

    /**
     * Matches on size alone, selected or not, with the same ordinal split as getSelectedQuantity;
     * null when no row has that size.
     */
    fun findSizeItem(item: DesignSelectionItem): SizeSelectionItem? {
        val size = item.size
        return when (item.shopifyMainProductType.ordinal) {
            0, 2 -> sizeItemsFlow.value?.diapers?.firstOrNull { it.productSize == size }
            1, 3 -> sizeItemsFlow.value?.pants?.firstOrNull { it.productSize == size }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sets how many packs of one size go to one design, trims the size's picks to its row
     * quantity, then republishes the caches through loadSelectionCache.
     */
    suspend fun setVariantQuantity(item: DesignSelectionItem, quantity: Int) {
        val selectedList = selectionsByKey[variantKey(item)] ?: SelectionList()
        val maxQuantity = getSelectedQuantity(item.size, item.shopifyMainProductType)
        val designId = item.designId

        // A zero request removes the design and hands its packs to a replacement. It is ignored
        // when the design holds all of the size's packs. Example: quantity 4 with picks [A, A, B,
        // B] and A set to 0 leaves [B, B], then two more B give [B, B, B, B].
        if (quantity == 0) {
            if (selectedList.filter { designId == it.designId }.size >= maxQuantity) {
                return
            }
            selectedList.removeIf { it.designId == item.designId }
            val missing = maxQuantity - selectedList.size
            // Read after the removal; when selectedList came from selectionsByKey it is the same
            // list object, so the replacement is the newest remaining pick.
            val replacement = findReplacementVariant(item)
            repeat(missing) {
                if (replacement != null) {
                    selectedList.add(replacement)
                }
            }
        } else if (selectedList.any { it.designId == designId }) {
            val diff = quantity - selectedList.filter { designId == it.designId }.size
            if (diff > 0) {
                repeat(diff) {
                    selectedList.add(item)
                }
            } else if (diff < 0) {
                repeat(abs(diff)) {
                    // Removes the oldest picks of this design and adds as many replacements, so
                    // the size's total pick count stays the same. The replacement is another
                    // design; a size with no other available design keeps this one's picks.
                    selectedList.remove(selectedList.firstOrNull { it.designId == designId })
                }
                // For example, picks [A, A, A, B] with A set to 1 remove two A, leaving [A, B];
                // the replacement B then gives [A, B, B, B].
                val replacement = selectedList.lastOrNull { it.designId != designId }
                    ?: productCache[variantKey(item)]?.let { cache ->
                        (cache.standardDesigns + cache.greenDesigns)
                            .firstOrNull { it.isAvailable == true && it.designId != designId }
                    }
                    ?: item
                repeat(abs(diff)) {
                    selectedList.add(replacement)
                }
            }
        } else {
            // A design not yet picked gets its copies appended: picks [A, A, B, B] with C set to 2
            // become [A, A, B, B, C, C], and the trim below leaves [B, B, C, C].
            repeat(quantity) {
                selectedList.add(item)
            }
        }

        // Drop the oldest selections beyond the size's selected quantity
        val overflow = selectedList.size - (findSizeItem(item)?.selectedQuantity ?: 0)
        // A missing row counts as 0, so all picks go; a negative overflow makes repeat run zero
        // times.
        repeat(overflow) {
            selectedList.removeFirstOrNull()
        }

        // Stores the list even when it was newly made, so a first pick creates the size's entry.
        selectionsByKey[variantKey(item)] = selectedList
        loadSelectionCache()
    }

    /**
     * Sets one size's pack count, rebalances all counts to six, then rebuilds rows, caches and
     * picks in that order; the later steps read the selected rows.
     */
    suspend fun updateSizeQuota(size: Int, type: ShopifyMainProductType, quantity: Int) {
        // The key uses the type as given; applySubscription only passes standard types.
        val key = "$size${type.type}"

        // Zeroing a size that has no quota entry changes nothing.
        if (quantity == 0 && sizeQuota.firstOrNull { it.first == key } == null) {
            return
        }

        sizeQuota.remove(sizeQuota.firstOrNull { it.first == key })
        // Six or more packs for one size push every other size out of the quota.
        if (quantity >= 6) {
            sizeQuota.clear()
        }
        if (quantity > 0) {
            sizeQuota.add(Pair(key, quantity))
        }

        // Take packs from the oldest entry until the quotas add up to six
        while (sizeQuota.sumOf { it.second } > 6) {
            // Example: quota [(4, 6)] with size 3 set to 4 gives [(4, 6), (3, 4)], and the loop
            // lowers size 4 one pack at a time to [(4, 2), (3, 4)]. An entry that reaches 0 is
            // dropped and the next one becomes the oldest.
            val first = sizeQuota.firstOrNull()
            if (first != null) {
                sizeQuota.removeFirst()
                if (first.second - 1 > 0) {
                    sizeQuota.add(0, Pair(first.first, first.second - 1))
                }
            }
        }

        // Add packs to the oldest entry until the quotas add up to six
        while (sizeQuota.sumOf { it.second } < 6) {
            // Example: [(3, 4)] after size 4 was zeroed grows to [(3, 6)]. With no entries left,
            // such as after the only size was zeroed, the loop stops at a sum of 0.
            val first = sizeQuota.firstOrNull() ?: break
            sizeQuota.removeFirstOrNull()
            sizeQuota.add(0, Pair(first.first, first.second + 1))
        }

        // Without rows the state stays null, so no row is selected and the pruning below empties
        // both maps.
        sizeItemsFlow.value = if (sizeItemsFlow.value != null) {
            SizeItemsState(
                (sizeItemsFlow.value?.diapers ?: emptyList())
                    .map { updateSizeSelection(it, size, type, quantity) },
                (sizeItemsFlow.value?.pants ?: emptyList())
                    .map { updateSizeSelection(it, size, type, quantity) }
            )
        } else {
            null
        }

        val selectedItems = selectedSizeItems()
        val selectedKeys = selectedItems.map { sizeKey(it) }
        // Drops the picks and caches of sizes that are no longer selected before any new caches
        // are made.
        selectionsByKey.keys.retainAll(selectedKeys)
        productCache.keys.retainAll(selectedKeys)
        selectionCacheFlow.emit(productCache)

        // Creates caches for newly selected sizes and resizes the picks of the others to their new
        // row quantity.
        selectedItems.forEach { loadSizeVariants(it) }

        // Fill up sizes whose selections fall short of the selected quantity
        for ((key, selections) in selectionsByKey) {
            // The required count comes from the row of the size's first pick, so a size with no
            // picks needs 0 and is left alone.
            val required = selections.firstOrNull()?.let { findSizeItem(it) }?.selectedQuantity ?: 0
            val selectedTotal = selections.size
            if (selectedTotal < required) {
                val item = selections.firstOrNull() ?: findPreferredVariant(productCache[key])
                if (item != null) {
                    // Asks for the design's current count plus the shortfall: required 4 with
                    // picks [A, B] asks for A at 1 + 2 = 3, giving [A, B, A, A].
                    setVariantQuantity(item, required - selectedTotal + selections.count { it.designId == item.designId })
                }
            }
        }

        loadSelectionCache()
    }

    /**
     * Drops the caches of unselected sizes, recounts every design's picks and emits the map;
     * entries are replaced through setValue, which a HashMap allows during iteration.
     */
    suspend fun loadSelectionCache() {
        productCache.keys.retainAll(selectedSizeItems().map { sizeKey(it) })
        for (entry in productCache.entries) {
            val cache = entry.value
            entry.setValue(
                cache.copy(
                    standardDesigns = entry.value.standardDesigns.map { withSelectionCount(it) },
                    greenDesigns = entry.value.greenDesigns.map { withSelectionCount(it) }
                )
            )
        }
        selectionCacheFlow.emit(productCache)
    }

}
