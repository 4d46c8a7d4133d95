package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Written for SubListFragment: the classes it names that are missing from the tree, and,
// under its names (import aliases in the fragment), the cases it uses of switch classes that can't
// compile yet (HowItWorksInvoker, DispatchingCallback 22, EventConsumer 29, SubSizeAnimationListener 1,
// MultiTypeListAdapter's subscription rows). Each is named in README's "What stays out".

/** A screen that offers the app update (SubListFragment): onDone is the dismissal. */
interface UpdateAvailableListener {
    fun onDone()
}

/** The fragment's listener lists (kept, never read by the built code). */
class EventReporter(val kind: Int)

/**
 * HowItWorksInvoker's cases for the list: 1 the view model's owner (the fragment itself), 0 the
 * toolbar's right icon: support for a user with subscriptions (the how-it-works sheet for a user
 * without one, TpInfoFragment, is out of the build: the tap then does nothing).
 */
@Suppress("UNCHECKED_CAST")
fun <T> subListInvoker(fragment: SubListFragment, kind: Int): () -> T = {
    when (kind) {
        0 -> {
            if (!fragment.viewModel.subscriptions.value.isNullOrEmpty()) {
                (fragment.requireActivity() as BaseNavigationActivity).startSupportActivity()
            }
            Unit as T
        }
        else -> fragment as T
    }
}

/** The list's taps: 0 support, 1 the trial pack, 2 the shop's configurator, 3 a guest's sign-in. */
class SubListClickListener(val fragment: SubListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.requireActivity() as BaseNavigationActivity
        when (kind) {
            0 -> activity.startSupportActivity()
            1 -> BaseNavigationActivity.openTrialPackConfigurator(activity)
            2 -> activity.openShopifyConfigurator()
            3 -> BaseNavigationActivity.`startLoginActivity$default`(activity, 2, null, 6)
        }
    }
}

/** Closes the promotion card (case 7 of the tree's listener). */
class PromotionCloseListener(val fragment: SubListFragment, val kind: Int, val binding: FragmentSubListBinding) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        binding.lytPromotion.visibility = View.GONE
    }
}

/** DispatchingCallback case 22: the swipe reloads the subscriptions. */
class SubListRefresh(val fragment: SubListFragment, val kind: Int, val binding: FragmentSubListBinding) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadSubscriptions()
    }
}

/**
 * The list's observers: 0 an update offer (nothing offers one yet), 1 the subscriptions changed
 * elsewhere (reload), 2 the view model's one-shot errors (a snackbar with the message).
 */
class ObserverLambda(val fragment: SubListFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> if ((value as OneShot?)?.take() != null) fragment.viewModel.loadSubscriptions()
            2 -> {
                val message = ((value as OneShot?)?.take() as ErrorMessage?)?.message ?: return
                SnackbarHelper.show(fragment.requireActivity(), fragment.binding.root, "", message, MessageType.ERROR, null, 64)
            }
        }
    }
}

/** The loading state (ListAdder 23): the progress shows while loading and the swipe stops after. */
class ListAdder(val kind: Int, val binding: FragmentSubListBinding) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        val loading = event.peekContent() == true
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        if (!loading) binding.swipeLayout.isRefreshing = false
    }
}

/** EventConsumer case 29: a cancelled subscription's id is told in a success banner and leaves the list, which loads again. */
class SubListPromotionConsumer(val fragment: SubListFragment, val kind: Int, val binding: FragmentSubListBinding) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if ((value as Event<*>?)?.getContentIfNotHandled() != null) {
            SnackbarHelper.showMessage(fragment.requireActivity(), binding.rootView,
                fragment.getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_success_banner_title),
                fragment.getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_success_banner_message),
                MessageType.SUCCESS, null, 64)
            fragment.removeSubscriptionDetails()
            fragment.viewModel.loadSubscriptions()
        }
    }
}

/** The subscriptions into the list; without any, the placeholder (the shop's offers) shows. */
fun SubListItemsCollector(fragment: SubListFragment, binding: FragmentSubListBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.subscriptions.collect { items ->
        fragment.adapter.submitList(items.orEmpty())
        binding.placeholder.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.mainList.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The register card (VisibilityObserver case 0): userIsGuest holds is_guest == false, a registered user, who doesn't see it. */
fun SubListCollector(fragment: SubListFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.userIsGuest.collect { registered ->
        fragment.binding.lytRegister.visibility = if (registered) View.GONE else View.VISIBLE
    }
}

/** The gift card of the user's profile shows as the promotion. */
fun ProfileFlowCoroutine(fragment: SubListFragment, binding: FragmentSubListBinding, c: Continuation<*>?):
    suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.giftCard.collect { card ->
        binding.lytPromotion.visibility = if (card == null) View.GONE else View.VISIBLE
    }
}

/** While loading, the swipe shows its own spinner only when the user pulled it. */
fun SubListLoadCoroutine(fragment: SubListFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.isLoading.collect { loading ->
        if (!loading) fragment.binding.swipeLayout.isRefreshing = false
    }
}

/** SubSizeAnimationListener case 1: the offer card's colour cycle and its size icon. */
class SubOfferAnimation(val kind: Int, val fragment: SubListFragment) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        fragment.binding.ivSubBg.setBackgroundColor(animation.animatedValue as Int)
        val imageResource = when ((animation.animatedFraction * 9).toInt()) {
            1 -> R.drawable.sub_size_2; 2 -> R.drawable.sub_size_3
            3 -> R.drawable.sub_size_4; 4 -> R.drawable.sub_size_5
            5 -> R.drawable.sub_size_6; 6 -> R.drawable.sub_size_7
            7 -> R.drawable.sub_size_8; else -> R.drawable.sub_size_1
        }
        fragment.binding.ivSubView.setImageResource(imageResource)
    }
}

/** Card touch feedback (CardViewUtils.addTouchAnimation): the card shrinks a little while pressed. */
object CardViewUtils {
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    fun addTouchAnimation(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100).start()
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }
}

/** The user's subscriptions (MultiTypeListAdapter's subscription rows): a tap opens the details. */
class SubscriptionRowsAdapter(val fragment: SubListFragment) :
    ListAdapter<BridgeSubscriptionsObject, SubscriptionRowsAdapter.Row>(DIFF) {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_subscription_title)
        val date: TextView = view.findViewById(R.id.tv_subscription_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_list_subscription, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position) as BridgeSubscriptionsObject.NewSubscriptionObject
        val sub = item.subItem
        val count = sub.main_product_variants?.sumOf { it.quantity ?: 0 } ?: 0
        holder.title.text = holder.itemView.context.getString(R.string.sub_list_subscription_title, sub.id, count)
        holder.date.text = holder.itemView.context.getString(R.string.sub_list_next_delivery, sub.next_charge_at ?: "")
        holder.itemView.setOnClickListener { fragment.showSubscriptionDetails(item) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<BridgeSubscriptionsObject>() {
            override fun areItemsTheSame(a: BridgeSubscriptionsObject, b: BridgeSubscriptionsObject) =
                (a as? BridgeSubscriptionsObject.NewSubscriptionObject)?.subItem?.id ==
                    (b as? BridgeSubscriptionsObject.NewSubscriptionObject)?.subItem?.id
            override fun areContentsTheSame(a: BridgeSubscriptionsObject, b: BridgeSubscriptionsObject) = a == b
        }
    }
}
