/*
 * A single Transformer implementation serves as many different collectors, and the integer label
 * picks which branch of transform handles each incoming value. Each constructor stores two
 * captured objects, first and second, and each branch recovers their types with unchecked casts
 * that depend on the label. Most branches do one of three things: filter a value and forward it to
 * a downstream Transformer held in second, store a result into a holder, or bind the value into a
 * fragment's views. Labels 5 and 6 can throw AbortCollectionException carrying this router, and
 * any label not matched, including negative ones, reaches the StateProcessor branch.
 */
package com.belretec.messenger.support

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDealDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BrandInfoUrl
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Collector whose behaviour is chosen by [label]; [first] and [second] hold the captured values.
 */
class ContinuationRouter : Transformer {
    /**
     * Fixed at construction, so one router instance always runs the same branch of transform for
     * every value it receives.
     */
    @JvmField
    val label: Int

    /**
     * Its meaning depends on label: a KClass for label 0, a ContentWallFeedViewModel for 2, or an
     * ObjectHolder that receives a result for 4 and 6.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Serializable?, second: Transformer, label: Int) {
        // Both constructors assign the same three fields; this one only narrows first to
        // Serializable? and second to Transformer.
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * Parameter order here is (second, label, first), unlike the other constructor, so callers
     * pass the second object before the label.
     */
    constructor(second: Any?, label: Int, first: Any?) {
        this.label = label
        this.second = second
        this.first = first
    }

    // Forwards START once, on the first positive count.
    suspend fun onItemCount(count: Int): Any? {
        if (count > 0) {
            // The flag is set before transform is called, so a repeated count using the same
            // BooleanHolder sees it already true and skips the forward.
            val started = first as BooleanHolder
            if (!started.value) {
                started.value = true
                (second as Transformer).transform(LifecycleSignal.START)
            }
        }
        return Unit
    }

    suspend fun onShipNowResult(success: Boolean): Any? {
        // A failed result does nothing: no tracking, progress change, events or navigation follow.
        if (!success) {
            return Unit
        }
        val fragment = second as ShipNowFragment
        Analytics.track(fragment.tracker, "subscription_ship_now_successful", "YOUR_EVENT_TOKEN")
        fragment.updateProgress(false, false)
        (fragment.sharedViewModel.value as SubscriptionSharedViewModel).shipNowEvents.emit(Unit)
        (fragment.sharedViewModel.value as SubscriptionSharedViewModel).closeEvent.send(OneTimeEvent(true))
        // The list is asserted with !!, so a null fragment list throws here. With fragments
        // [SubscriptionOverviewFragment, ShipNowFragment], index size-2 is 0, so a back event is
        // sent; with a single fragment, getOrNull(-1) returns null and the else path runs.
        val fragments = fragment.parentManager().fragmentStore.fragments()!!
        if (fragments.getOrNull(fragments.size - 2) is SubscriptionOverviewFragment) {
            (fragment.sharedViewModel.value as SubscriptionSharedViewModel).backEvent.send(OneTimeEvent(true))
        } else {
            // Navigation only happens when an object is found, the host is a
            // SubscriptionHostActivity and the object is a NewSubscriptionObject; in every other
            // case nothing further happens.
            val bridgeObject = ShipNowFragment.findBridgeObject(fragment, first as List<*>)
            if (bridgeObject != null) {
                val activity = fragment.hostActivity() as? SubscriptionHostActivity
                if (activity != null && bridgeObject is BridgeSubscriptionsObject.NewSubscriptionObject) {
                    activity.navigateTo(SubscriptionScreen(bridgeObject.subItem), null)
                }
            }
        }
        return Unit
    }

    override suspend fun transform(value: Any?): Any? {
        // Every branch yields Unit, so callers of transform get no data back from it.
        return when (label) {
            0 -> {
                val event = value as TypedEvent
                val baseClass = first as KClass<*>
                // A base class captured in first lets the exact class and every subclass through;
                // events of other classes are dropped without error.
                if (event::class == baseClass || event::class.isSubclassOf(baseClass)) {
                    (second as Transformer).transform(value)
                }
                Unit
            }
            1 -> {
                // The Boolean value is passed along with the setting from first, which may be
                // null.
                ConsentManagerSettingsFragment.applyConsentChange(
                    second as ConsentManagerSettingsFragment,
                    value as Boolean,
                    first as ConsentSetting?
                )
                Unit
            }
            2 -> {
                val list = value as List<*>
                val model = first as ContentWallFeedViewModel

                // Items whose type is not in supportedTypes are dropped before forwarding; for
                // example, three items with one unsupported type leave two.
                val validItems = list.filter { item ->
                    val contentWallItem = item as ContentWallItem
                    model.supportedTypes.contains(contentWallItem.type)
                }

                // Only when a remaining item has the type "SalesButtons" is the filtered list
                // copied into a new ArrayList and passed through attachReferralPrice with the
                // model's country code; otherwise the filtered list is forwarded as it is.
                val hasSalesButtons = validItems.any {
                    (it as ContentWallItem).type == "SalesButtons"
                }

                if (hasSalesButtons) {
                    val modified = ContentWallFeedViewModel.attachReferralPrice(
                        model,
                        ArrayList(validItems),
                        model.countryCode
                    )
                    (second as Transformer).transform(modified)
                } else {
                    (second as Transformer).transform(validItems)
                }

                Unit
            }
            3 -> {
                val list = value as List<*>
                // The empty view is shown only for an empty list, and a fresh adapter is built and
                // attached on every emission rather than the existing one being reused.
                val emptyView = (second as ItemListBinding).emptyView
                val isEmpty = list.isEmpty()
                emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                val fragment = first as ItemListFragment
                val binding = fragment.binding
                val adapter = ItemListAdapter(ItemListCallback(fragment, 0))
                adapter.submitList(list)
                binding.recyclerView.adapter = adapter
                Unit
            }
            4 -> {
                // A downstream failure is recorded in the holder from first before being rethrown,
                // so the caller still sees it and can also read it afterwards.
                try {
                    (second as Transformer).transform(value)
                } catch (t: Throwable) {
                    (first as ObjectHolder).value = t
                    throw t
                }
                Unit
            }
            5 -> {
                // Values are forwarded while the predicate from first holds; the first value that
                // fails throws AbortCollectionException and is not forwarded.
                if (!((first as SuspendPredicate).test(value) as Boolean)) {
                    throw AbortCollectionException(this)
                }
                (second as Transformer).transform(value)
                Unit
            }
            6 -> {
                // The first value matching the predicate is stored and then
                // AbortCollectionException is thrown; values that don't match are consumed without
                // being forwarded.
                if ((second as ValuePredicate).test(value) as Boolean) {
                    (first as ObjectHolder).value = value
                    throw AbortCollectionException(this)
                }
                Unit
            }
            7 -> {
                value as UiEvent
                // UiEvents pass only while the status is ReadyStatus; events that arrive in any
                // other state are dropped, not kept.
                if ((first as StatusHolder).status.value is ReadyStatus) {
                    (second as Transformer).transform(value)
                }
                Unit
            }
            8 -> {
                PagingSnapshot.collectHint(second as PagingSnapshot, first as LoadKind?, value as HintEvent?)
                Unit
            }
            9 -> {
                value as Unit
                val snapshot = second as PagingSnapshot
                val holder = snapshot.stateHolder
                // The lock guards only reading the load states and applying the last hint, and
                // try/finally releases it even if applyHint throws. The loop below decides which
                // kinds to retry from the states read here.
                holder.lock.lock()
                val loadStates = try {
                    val state = holder.state
                    val currentStates = state.sourceLoadStates.snapshot()
                    state.applyHint((snapshot.hintHandler.current as HintState).lastHint as ViewportHint)
                    currentStates
                } finally {
                    holder.lock.unlock(null)
                }

                // Retries every load type whose last load ended in an error.
                for ((loadKind, loadState) in listOf(
                    LoadKind.REFRESH to loadStates.refresh,
                    LoadKind.PREPEND to loadStates.prepend,
                    LoadKind.APPEND to loadStates.append,
                )) {
                    if (loadState !is ErrorLoadState) continue
                    // For PREPEND and APPEND, the error state is reset under the lock before
                    // retrying; REFRESH is retried without this reset.
                    if (loadKind != LoadKind.REFRESH) {
                        val resetHolder = snapshot.stateHolder
                        resetHolder.lock.lock()
                        try {
                            snapshot.resetLoadState(resetHolder.state, loadKind)
                        } finally {
                            resetHolder.lock.unlock(null)
                        }
                    }
                    // REFRESH is retried with no hint; the other kinds reuse the hint stored in
                    // failedHints, which can be null.
                    val hint = when (loadKind) {
                        LoadKind.REFRESH -> null
                        else -> {
                            val hintHolder = snapshot.stateHolder
                            hintHolder.lock.lock()
                            try {
                                hintHolder.state.failedHints[loadKind] as AccessHint?
                            } finally {
                                hintHolder.lock.unlock(null)
                            }
                        }
                    }
                    PagingSnapshot.retryLoad(snapshot, loadKind, hint)
                    // After a refresh retry, the refresh state is read again under the lock, and
                    // hint collection is launched in the TaskScope from first only if it is no
                    // longer an error.
                    if (loadKind == LoadKind.REFRESH) {
                        val refreshHolder = snapshot.stateHolder
                        refreshHolder.lock.lock()
                        val refreshState = try {
                            refreshHolder.state.sourceLoadStates.get(LoadKind.REFRESH)
                        } finally {
                            refreshHolder.lock.unlock(null)
                        }
                        if (refreshState !is ErrorLoadState) {
                            PagingSnapshot.launchHintCollection(snapshot, first as TaskScope)
                        }
                    }
                }
                Unit
            }
            10 -> {
                val scroll = value as AccessHint
                // The hint is forwarded when the negated itemsBefore or itemsAfter exceeds the
                // threshold. With threshold 5, itemsBefore -8 gives 8 > 5 and is forwarded;
                // itemsBefore -3 with itemsAfter 2 gives 3 and -2, so it is dropped.
                if (((first as PagingSnapshot).config.threshold < scroll.itemsBefore * -1) || ((first as PagingSnapshot).config.threshold < scroll.itemsAfter * -1)) {
                    (second as Transformer).transform(value)
                }
                Unit
            }
            11 -> {
                val x = value as PartnerDealDetails
                val fragment = second as PartnerDealDetailsFragment
                val detailsUI = GalleryBinder(fragment.requireBinding().gallery as GalleryView)
                // A null image list is passed as an empty list.
                detailsUI.setImages(x.images ?: emptyList())
                (fragment.requireBinding().copyView as NorrifenCopyView).setCode(x.code)

                // The deal may be null, and then null header and logo URLs go to the image loader.
                val pd = (first as PartnerDeal?)
                ImageLoader.get().load(pd?.header_url).into(fragment.requireBinding().headerImage as ImageView, null)
                ImageLoader.get().load(pd?.logo_url).into(fragment.requireBinding().logoImage as ShapeableImageView, null)

                (fragment.requireBinding().actionButton as Button).setText(x.action_button)
                (fragment.requireBinding().actionButton as Button).setOnClickListener(DealActionListener(fragment, pd, x, 9))
                (fragment.requireBinding().copyView as NorrifenCopyView).setOnClick(DealCopyAction(fragment, 17, pd))
                (fragment.requireBinding().aboutHeadline as TextView).setText(x.about_headline)
                (fragment.requireBinding().aboutText as TextView).setText(x.about_text)
                (fragment.requireBinding().headline as TextView).setText(x.headline)
                (fragment.requireBinding().description as TextView).setText(x.text)

                Unit
            }
            12 -> {
                val preferences = value as PreferenceValues
                // A null stored value is still forwarded, as StoredValueChanged(null), rather than
                // skipped.
                val name = preferences.get(PreferenceKeys.storedValue) as String?
                (second as Transformer).transform(StoredValueChanged(name))
                Unit
            }
            13 -> onShipNowResult(value as Boolean)
            14 -> {
                val list = value as List<*>
                val binding = (second as IntervalConfigFragment).binding
                (binding.content as ConfigIntervalItemsView).setItems(list)
                val binding2 = (second as IntervalConfigFragment).binding
                val provider = (first as IntHolder).value
                val view = binding2.content as ConfigIntervalItemsView
                view.selectedInterval = provider
                val adapter = view.itemsBinding.recyclerView.adapter
                if (adapter is IntervalAdapter) {
                    adapter.selectedInterval = provider
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            // Any Number is accepted and truncated to Int by toInt.
            15 -> onItemCount((value as Number).toInt())
            16 -> {
                val success = value as Boolean
                val fragment = second as SubscriptionListFragment
                // The gift card is refreshed from the current user, or set to null when there is
                // no user.
                fragment.viewModel().giftCard.update(UserStore.currentUser()?.gift_card)
                // The success flag picks both the message string and the popup type, success or
                // error.
                PopupHelper.showPopup(
                    fragment.requireHostActivity(),
                    (first as GiftCardLayoutBinding).root as RelativeLayout,
                    "",
                    fragment.hostContext().getString(if (success) R.string.norrifen_app_gift_card_popup_success_message else R.string.norrifen_app_gift_card_popup_not_coupon_code_message),
                    (if (success) PopupType.SUCCESS else PopupType.ERROR),
                    null,
                    64
                )
                Unit
            }
            17 -> {
                val brandInfoUrl = value as BrandInfoUrl
                val fragment = first as BrandInfoFragment
                // The WebView loads only when a URL is present, but the BrandInfoAction is stored
                // in the holder from second either way.
                if (brandInfoUrl.url != null) {
                    (fragment.binding.content as WebView).loadUrl(brandInfoUrl.url)
                }
                (second as ObjectHolder).value = BrandInfoAction(brandInfoUrl, 26, fragment)
                Unit
            }
            18 -> {
                val consentResult = value as UiEvent
                // Only TargetedEvents whose target is in the list from first are forwarded; all
                // other UiEvents are dropped.
                if (consentResult is TargetedEvent) {
                    val entryId = consentResult.target
                    val list = first as List<*>
                    if (list.contains(entryId)) {
                        (second as Transformer).transform(value)
                    }
                }
                Unit
            }
            19 -> emitIfMatching(value)
            else -> {
                // The value must be a Triplet of Boolean, PrimaryState and SecondaryState; the
                // String from first may be null.
                val triple = value as Triplet

                val condition = triple.first as Boolean
                val state1 = triple.second as PrimaryState
                val model = triple.third as SecondaryState

                StateProcessor.process(
                    second as StateProcessor,
                    condition,
                    state1,
                    model,
                    first as String?
                )
                Unit
            }
        }
    }

    private suspend fun emitIfMatching(value: Any?): Any? {
        // The scope id is read when each event arrives, so after currentScopeId changes, events
        // that carry the earlier id are dropped.
        val matches = (value as ScopedEvent).scopeId == (first as ScopeProvider).currentScopeId()
        if (matches) {
            (second as Transformer).transform(value)
        }
        return Unit
    }
}
