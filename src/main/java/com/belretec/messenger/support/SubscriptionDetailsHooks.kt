package com.belretec.messenger.support

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.Continuation

// Written for SubscriptionDetailsFragment and SubListFragment: the classes they name that
// are missing from the tree and, under their names (import aliases in the fragments), the cases
// they use of handler classes written for another version of the screen (FragmentClickListener2,
// SubscriptionPaymentAction, OrderTrackingClickHandler, SubscriptionDetailsLambda, BindingObserver,
// DispatchingCallback 20, MultiTypeAdapter's gift rows, ResultCallback's cases).

/** The subscription screens' view model shared through the activity (the fragments' sharedViewModel). */
class SubscriptionsSharedViewModel : ViewModel() {
    val updateAvailable = MutableLiveData<OneShot>()
    val subscriptionsUpdated = MutableLiveData<OneShot>()
    val promotionClicked = MutableLiveData<Event<String>>()
    val paymentState = MutableLiveData<OneShot>()
    val addressUpdated = MutableLiveData<OneShot>()
    val subscriptionUpdated = MutableLiveData<OneShot>()
}

val SubListFragment.sharedViewModel: SubscriptionsSharedViewModel
    get() = ViewModelProvider(requireActivity())[SubscriptionsSharedViewModel::class.java]

fun SubscriptionDetailsFragment.getSharedViewModel(): SubscriptionsSharedViewModel =
    ViewModelProvider(requireActivity())[SubscriptionsSharedViewModel::class.java]

fun Fragment.getHomeViewModel(): HomeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

/** The fragment-result keys of the change screen and the address sheet (their qualified names). */
const val SUBSCRIPTION_CHANGE_RESULT = "com.belretec.messenger.support.SubscriptionChangeFragment"
const val ADDRESS_CHANGE_RESULT = "com.belretec.messenger.support.ChangeAddressBottomSheet"

/**
 * Results back to the subscription screens: the details' 0 (changed products), 1 (changed address)
 * and 2 (the configurator's answer) load the details again; the list's 5 loads the list again.
 */
class SubscriptionResults(val fragment: Fragment, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    androidx.fragment.app.FragmentResultListener {
    constructor(kind: Int, fragment: Fragment) : this(fragment, kind)

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) = reload()
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) = reload()

    private fun reload() {
        when (val f = fragment) {
            is SubscriptionDetailsFragment -> f.getViewModel().refreshDetails()
            is SubListFragment -> f.viewModel.loadSubscriptions()
        }
    }
}

/** A subscription's products (main, monthly add-ons, one-time add-ons); locked rows are dimmed. */
class ProductListAdapter(@JvmField val fragment: SubscriptionDetailsFragment, val mode: Int) :
    RecyclerView.Adapter<ProductListAdapter.Row>() {
    var items: List<Pair<String, Int>> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    private var editable = true

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_subscription_title)
        val quantity: TextView = view.findViewById(R.id.tv_subscription_date)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_list_subscription, parent, false))
    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.title.text = items[position].first
        holder.quantity.text = items[position].second.toString()
        holder.itemView.alpha = if (editable || mode == 1) 1f else 0.5f
        // A main product's row opens the sizes (ProductClickListener's adapter case).
        if (mode == 1) holder.itemView.setOnClickListener(ProductClickListener(this, 1, editable))
    }
}

/** MultiTypeAdapter's gift rows: the subscription's loyalty products. */
class SubscriptionGiftAdapter(val fragment: SubscriptionDetailsFragment) : RecyclerView.Adapter<ProductListAdapter.Row>() {
    var items: List<Pair<String, Int>> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductListAdapter.Row(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sub_list_subscription, parent, false))
    override fun onBindViewHolder(holder: ProductListAdapter.Row, position: Int) {
        holder.title.text = items[position].first
        holder.quantity.text = items[position].second.toString()
    }
}

object ViewStateUtils {
    fun enable(view: View) {
        view.alpha = 1f
        view.isClickable = true
        view.isFocusable = true
    }
}

object Extensions {
    /** Taps within 600 ms of the last handled one are dropped. */
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - last >= 600) {
                last = now
                listener.onClick(it)
            }
        }
    }
}

/** The shop configurator opened on a subscription: its add-on products, or the whole update. */
class AdditionalProductsScreen(val subscription: ShopifySubscriptionObject?, val countryIso: String?) : SerializableBase()
class UpdateSubscriptionScreen(val subscription: ShopifySubscriptionObject?, val countryIso: String?) : SerializableBase()

object RatingPreferences {
    /** The survey of [screen] shows once, after the user has edited a subscription. */
    fun shouldShowRating(screen: RatingScreen): Boolean {
        val edits = PreferenceStore.getPref(0, "SUBSCRIPTION_EDIT_COUNT") as Int? ?: 0
        val key = "RATING_SHOWN_" + screen.name
        if (edits < 1 || PreferenceStore.getPref(false, key) == true) return false
        PreferenceStore.putPref(true, key)
        return true
    }
}

class DismissAction(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

class ContinueAction(val onContinue: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onContinue()
    }
}

object DatePickerHelper {
    /** A date picker from [selected] (today without one), not before [minDate]; the pick goes to [onSelected]. */
    fun showDatePicker(
        context: Context, onSelected: (Calendar) -> Unit, selected: Calendar?, spinner: Boolean,
        maxDate: Calendar?, minDate: Calendar?, flags: Int
    ) {
        val start = selected ?: Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, y, m, d ->
            onSelected(Calendar.getInstance().apply { set(y, m, d) })
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        dialog.show()
    }
}

private fun SubscriptionDetailsFragment.details() =
    getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?

/**
 * FragmentClickListener2's cases: 2 and 3 the add-on products, 4 the postpone dialog, 5 back,
 * 6 support, 9 the address sheet (once an address is loaded), 10 the interval sheet, 11 the delivery date
 * (the order-in-progress notice first), 12 cancel (its dialog; case 8, the confirm, is confirmCancel), 13 retry;
 * 1 the rewards shop (RewardsShopLauncher) opens a screen that is out of the build.
 */
class SubscriptionDetailsClicks(val fragment: SubscriptionDetailsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2, 3 -> fragment.onAdditionalProductClick()
            4 -> {
                EventTracker.trackEvent("postpone_delivery_tapped", null, EventTracker.getUserParams())
                val subItem = fragment.details()?.subItem ?: return
                val dialog = PostponeSubscriptionDialogFragment()
                dialog.arguments = android.os.Bundle().apply {
                    putSerializable("data", BridgeSubscriptionsObject.NewSubscriptionObject(subItem, false))
                }
                dialog.show(fragment.requireActivity().supportFragmentManager, "ShipNowDialogFragment")
            }
            5 -> (fragment.requireActivity() as BaseNavigationActivity).onBackPressed()
            9 -> {
                // Shown through the child manager, where the screen listens for ADDRESS_CHANGE_RESULT.
                val address = fragment.getViewModel().shippingAddress.value ?: return
                val sheet = ChangeAddressBottomSheet()
                sheet.arguments = android.os.Bundle().apply { putSerializable("data", address) }
                sheet.show(fragment.childFragmentManager, ChangeAddressBottomSheet::class.java.simpleName)
            }
            10 -> {
                val params = EventTracker.getUserParams()
                params.put("subscription_id", fragment.getViewModel().selectedId)
                EventTracker.trackEvent("configurator_update_interval_tapped", null, params)
                val subItem = fragment.details()?.subItem ?: return
                val sheet = EditIntervalSheetFragment()
                sheet.arguments = android.os.Bundle().apply { putSerializable("data", subItem) }
                sheet.show(fragment.parentFragmentManager, EditIntervalSheetFragment::class.java.simpleName)
            }
            6 -> (fragment.requireActivity() as BaseNavigationActivity).startSupportActivity()
            11 -> if (!fragment.getViewModel().orderInProgressShown) {
                fragment.getViewModel().orderInProgressShown = true
                fragment.showOrderInProgressDialog(true, fragment::showDeliveryDatePicker)
            } else {
                fragment.showDeliveryDatePicker()
            }
            13 -> fragment.getViewModel().loadDetails(fragment.getViewModel().selectedId)
            12 -> {
                val params = EventTracker.getUserParams()
                params.put("subscription_id", fragment.getViewModel().selectedId)
                EventTracker.trackEvent("config_cancel_sub_tapped", null, params)
                val details = fragment.details()
                // A cancelable trial box whose delivery is still ahead opens CancelSubInfoFragment (out).
                if (details?.isTrialbox == true && details.isCancelable == true &&
                    (details.scheduledDate ?: 0L) >= System.currentTimeMillis()) return
                val res = fragment.requireContext().resources
                DialogHelper.showDialog(
                    fragment.requireContext(),
                    res.getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_title),
                    res.getString(if (details?.numberOfBags == 6) R.string.norrifen_app_configurator_subscription_details_cancelation_popup_text_5bags
                        else R.string.norrifen_app_configurator_subscription_details_cancelation_popup_text),
                    res.getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_back_button),
                    res.getString(R.string.norrifen_app_configurator_subscription_details_cancel_subscription),
                    ContinueAction(fragment::confirmCancel), DismissAction(0), 0
                )
            }
        }
    }
}

/** SubscriptionPaymentAction's cases: 0 support, 1 back, 2 the payment-method notice. */
class SubscriptionDetailsActions(val fragment: SubscriptionDetailsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseNavigationActivity
        when (kind) {
            0 -> activity.startSupportActivity()
            1 -> activity.onBackPressed()
            else -> DialogHelper.showDialog(
                fragment.requireContext(),
                fragment.getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_title),
                fragment.getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_message),
                fragment.getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_button),
                fragment.getString(R.string.close), DismissAction(0), DismissAction(0), 0
            )
        }
    }
}

/**
 * OrderTrackingClickHandler: the tap is tracked, then the subscription's tracking (TrackingFragment)
 * opens on a modular screen, as the handler does under the subscription list (whose holder hosts
 * the details here); nothing opens before the details are loaded.
 */
class OrderTrackingClick(val fragment: SubscriptionDetailsFragment) : () -> Unit {
    override fun invoke() {
        val params = EventTracker.getUserParams()
        params.put("subscription_id", fragment.getViewModel().selectedId)
        EventTracker.trackEvent("order_tracking_tapped", null, params)
        val subscription = fragment.details() ?: return
        (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(SubscriptionTrackingScreen(subscription), null)
    }
}

/** DispatchingCallback case 20: the swipe loads the details again. */
class DetailsRefresh(val binding: ConfigScreenBinding, val kind: Int, val fragment: SubscriptionDetailsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.getViewModel().refreshDetails()
}

/** Ship now: the ship-now dialog for this subscription. */
class ShipNowClickListener(val fragment: SubscriptionDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val subItem = fragment.details()?.subItem ?: return
        (fragment.requireActivity() as BaseNavigationActivity)
            .showShipNowDialog(arrayListOf(BridgeSubscriptionsObject.NewSubscriptionObject(subItem)))
    }
}

/**
 * SubscriptionDetailsLambda's cases as the screen uses them: 0 a picked delivery date, 1 the user
 * (unused here), 2 a payment change, 3 the loaded details, 4 a changed address and 5 a changed
 * subscription (load again), 6 loading, 7 an error.
 */
class SubscriptionDetailsValues(val fragment: SubscriptionDetailsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.getViewModel().changeDeliveryDate(value as Calendar, fragment.getSharedViewModel())
            2, 4, 5 -> if ((value as OneShot?)?.take() != null) fragment.getViewModel().refreshDetails()
            3 -> fragment.setLoadingState((value as BridgeSubscriptionDetailsObject?)?.isEditable == true)
            6 -> {
                val loading = (value as Event<*>?)?.peekContent() == true
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                if (!loading) binding.swipeToRefresh.isRefreshing = false
            }
            7 -> {
                val message = value as String? ?: return
                binding.errorScreen.visibility = View.VISIBLE
                binding.errorScreen.setMessage(message)
            }
        }
    }
}

/** BindingObserver's cases: 0 the address, 1 the delivery interval, 2 the next delivery date. */
class SubscriptionDetailsBinder(val fragment: SubscriptionDetailsFragment, val binding: ConfigScreenBinding, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val address = value as ShippingAddress?
                binding.customerName.text = listOfNotNull(address?.firstname, address?.lastname).joinToString(" ")
                binding.customerAddress.text =
                    listOfNotNull(address?.street, listOfNotNull(address?.zip, address?.city).joinToString(" ")).joinToString("\n")
            }
            1 -> binding.intervalText.text =
                (value as Int?)?.let { fragment.resources.getQuantityString(R.plurals.sub_details_interval_weeks, it, it) } ?: ""
            else -> binding.nextDeliveryDateText.setText(value as String? ?: "")
        }
    }
}

/** The details: the screen shows once they are there; the error screen goes. */
fun DetailsCollector(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().subscriptionDetails.collect { details ->
        binding.blankScreen.visibility = if (details == null) View.VISIBLE else View.GONE
        if (details != null) binding.errorScreen.visibility = View.GONE
    }
}

fun LoadingCollector(fragment: SubscriptionDetailsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().loading.asFlow().collect { event -> fragment.binding.progress.setSpinning(event.peekContent()) }
}

/** A failed load leaves the error screen up. */
fun MessageCollector(fragment: SubscriptionDetailsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().subscriptionEvents.collect { loaded ->
        if (!loaded) fragment.binding.errorScreen.visibility = View.VISIBLE
    }
}

/** The products into their lists; an empty add-on list hides its section. */
fun ProductsCollector(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().subscriptionDetails.collect { details ->
        val sub = (details as BridgeSubscriptionDetailsObject.NewSubscriptionObject?)?.subItem
        fun rows(list: List<com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionItem>?) =
            list.orEmpty().map { (it.product_variant?.product_title ?: it.product_variant?.title ?: it.id ?: "") to (it.quantity ?: 0) }
        fragment.mainProductAdapter.items = rows(sub?.main_product_variants)
        fragment.additionalMonthlyAdapter.items = rows(sub?.additional_product_variants)
        fragment.additionalOnceAdapter.items = rows(sub?.one_time_product_variants)
        binding.additionalProdHolder.visibility = if (fragment.additionalMonthlyAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        binding.additionalProdOnceHolder.visibility = if (fragment.additionalOnceAdapter.items.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The payment method; the change link shows where the shop lets it change. */
fun PaymentCollector(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().subscriptionDetails.collect { details ->
        binding.paymentMethodHolder.visibility = if (details?.paymentMethod == null) View.GONE else View.VISIBLE
    }
}

/** The delivery's tracking in its summary; ship now is offered for an editable subscription outside the ship-now flow. */
fun DeliveryCollector(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    launch {
        fragment.getViewModel().trackingSummaryState.collect { binding.deliverySummary.setTrackingSummary(it) }
    }
    var trackedId: String? = null
    fragment.getViewModel().subscriptionDetails.collect { details ->
        // The tracking is loaded once for each subscription shown.
        val id = (details as BridgeSubscriptionDetailsObject.NewSubscriptionObject?)?.subItem?.id
        if (id != null && id != trackedId) {
            trackedId = id
            fragment.getViewModel().loadTracking(id)
        }
        binding.tvShipNow.visibility =
            if (details?.isEditable == true && !fragment.getViewModel().isShipNow) View.VISIBLE else View.GONE
    }
}

fun GiftCollector(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().subscriptionDetails.collect { details ->
        val gifts = details?.loyaltyProducts.orEmpty().map { (it.name ?: "") to (it.quantity ?: 0) }
        fragment.giftAdapter.items = gifts
        binding.giftListHolder.visibility = if (gifts.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The referral answer: the rewards button shows for users who may refer friends. */
fun NavigationCollector(fragment: SubscriptionDetailsFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.getViewModel().referralEvents.collect { shown ->
        fragment.binding.rewardBtn.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
