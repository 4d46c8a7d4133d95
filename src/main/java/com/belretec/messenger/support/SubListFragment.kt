/*
 * Builds a subscription list screen. onCreateView looks up each required view by id and assembles
 * the binding, and onViewCreated then reads that binding to wire click, refresh and observer
 * callbacks and to start collectors tied to the view lifecycle. onCreateView must therefore run
 * before onViewCreated. A color animation loops without end: it starts on view creation, is
 * stopped or restarted as visibility and guest state change, and is released when the view is
 * destroyed. Subscriptions are reloaded on every resume, and subscription details open as a
 * separate fragment placed over the list container.
 */
package com.belretec.messenger.support

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel
import kotlinx.coroutines.launch
import com.belretec.messenger.support.subListInvoker as HowItWorksInvoker
import com.belretec.messenger.support.SubListRefresh as DispatchingCallback
import com.belretec.messenger.support.ObserverAdapter as ObserverWrapper
import com.belretec.messenger.support.SubListPromotionConsumer as EventConsumer
import com.belretec.messenger.support.SubOfferAnimation as SubSizeAnimationListener
import com.belretec.messenger.support.SubscriptionRowsAdapter as MultiTypeListAdapter
import com.belretec.messenger.support.SubscriptionResults as ResultCallback

class SubListFragment : BaseFragment(), UpdateAvailableListener {

    /**
     * Holds a value only between onViewCreated and onDestroyView. Callers use ?. so calls outside
     * that window do nothing.
     */
    var colorAnimator: ValueAnimator? = null

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSubListBinding

    val listeners = EventReporter(2)

    val dismissListeners = EventReporter(2)

    /**
     * The ViewModelStoreOwner supplied by HowItWorksInvoker(this, 1) decides which scope shares
     * this view model and how long it lives.
     */
    val viewModel: SubListViewModel by viewModels(ownerProducer = HowItWorksInvoker(this, 1))

    val adapter = MultiTypeListAdapter(this)

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Results are handled by ResultCallback(5, this).
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(5, this))

    /**
     * Looks up the fragment in childFragmentManager by the class's simple name and does nothing if
     * none is found. The commit is scheduled rather than run at once.
     */
    fun removeSubscriptionDetails() {
        val fragment = childFragmentManager.findFragmentByTag(SubscriptionDetailsFragment::class.simpleName)
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    fun showSubscriptionDetails(subscriptionsObject: BridgeSubscriptionsObject) {
        // Only NewSubscriptionObject is accepted. Any other subtype throws
        // NoWhenBranchMatchedException before any arguments are built.
        if (subscriptionsObject !is BridgeSubscriptionsObject.NewSubscriptionObject) {
            throw NoWhenBranchMatchedException()
        }
        val subItem: ShopifySubscriptionObject = subscriptionsObject.subItem
        val bundle = Bundle()
        // The details fragment reads its item from "subItem", its id from "subId" and the header
        // flag from "IS_SHOW_HEADER".
        bundle.putSerializable("subItem", BridgeSubscriptionDetailsObject.NewSubscriptionObject(subItem))
        bundle.putString("subId", subItem.id)
        bundle.putBoolean("IS_SHOW_HEADER", true)
        val fragment = SubscriptionDetailsFragment()
        fragment.arguments = bundle
        val transaction = parentFragmentManager.beginTransaction()
        // Adds the fragment over the list holder instead of replacing it, so the list stays
        // underneath. A newly built fragment has no tag yet.
        transaction.add(R.id.container_sub_list_holder, fragment, fragment.tag)
        // Names the back stack entry by the class's simple name, so back navigation or a pop by
        // that name removes the details screen.
        transaction.addToBackStack(SubscriptionDetailsFragment::class.simpleName)
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so container only supplies layout params and the fragment manager
        // attaches the view.
        val view = inflater.inflate(R.layout.sub_list_fragment, container, false)

        // Every listed view is required; the first missing id is reported by its resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Results that go unused still make the lookup fail fast if the layout lacks the view.
        findRequired<ImageView>(R.id.iv_next)
        val ivPromotion = findRequired<ImageView>(R.id.iv_promotion)
        val ivPromotionClose = findRequired<ImageView>(R.id.iv_promotion_close)
        findRequired<ImageView>(R.id.iv_settings)
        val ivSubBg = findRequired<ImageView>(R.id.iv_sub_bg)
        findRequired<ImageView>(R.id.iv_sub_ellipse)
        val ivSubView = findRequired<ImageView>(R.id.iv_sub_view)
        findRequired<ImageView>(R.id.iv_tp_bg)
        findRequired<ImageView>(R.id.iv_tp_ellipse)
        findRequired<ImageView>(R.id.iv_tp_view)
        val lytPromotion = findRequired<MaterialCardView>(R.id.lyt_promotion)
        val lytRegister = findRequired<MaterialCardView>(R.id.lyt_register)
        val mainList = findRequired<RecyclerView>(R.id.mainList)
        val placeholder = findRequired<RelativeLayout>(R.id.placeholder)
        val progress = findRequired<NorrifenProgress>(R.id.progress)
        // The inflated view is itself the root, so the layout's top element must be a
        // RelativeLayout or this cast throws.
        val root = view as RelativeLayout
        val subButton = findRequired<CardView>(R.id.subButton)
        val subDetailsContainer = findRequired<FrameLayout>(R.id.sub_details_container)
        val subListHolder = findRequired<LinearLayout>(R.id.subListHolder)
        val swipeLayout = findRequired<SwipeRefreshLayout>(R.id.swipeLayout)
        val toolbar = findRequired<LilToolbar>(R.id.toolbar)
        val tpButton = findRequired<CardView>(R.id.tpButton)
        val tvPromotion = findRequired<TextView>(R.id.tv_promotion)
        findRequired<TextView>(R.id.tv_register_title)
        val tvSubOffer = findRequired<TextView>(R.id.tv_sub_offer)
        findRequired<TextView>(R.id.tv_sub_title)
        findRequired<TextView>(R.id.tv_tp_offer)
        findRequired<TextView>(R.id.tv_tp_title)

        // root fills two constructor slots: the binding root and the layout that follows progress.
        binding = FragmentSubListBinding(
            root, ivPromotion, ivPromotionClose, ivSubBg, ivSubView,
            lytPromotion, lytRegister, mainList, placeholder, progress,
            root, subButton, subDetailsContainer, subListHolder,
            swipeLayout, toolbar, tpButton, tvPromotion, tvSubOffer
        )
        return root
    }

    /**
     * Hidden always stops the animation. When shown, it restarts only for a non-guest user, and
     * start() begins again from the first color.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            colorAnimator?.cancel()
        } else if (!viewModel.userIsGuest.value) {
            colorAnimator?.start()
        } else {
            colorAnimator?.cancel()
        }
    }

    /**
     * The animator is stopped and dropped before super so no update reaches views that are being
     * torn down.
     */
    override fun onDestroyView() {
        colorAnimator?.cancel()
        colorAnimator = null
        super.onDestroyView()
    }

    /**
     * Reloading on each resume refreshes the list after returning from other screens or from
     * details.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSubscriptions()
    }

    /**
     * Depends on binding having been set in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CardViewUtils.addTouchAnimation(binding.subButton)
        CardViewUtils.addTouchAnimation(binding.tpButton)
        binding.mainList.adapter = adapter

        // Shared listener classes receive an int that selects which action they perform.
        binding.toolbar.setLeftClickListener(SubListClickListener(this, 0))
        binding.tpButton.setOnClickListener(SubListClickListener(this, 1))
        binding.toolbar.setRightClickListener(HowItWorksInvoker(this, 0))
        binding.subButton.setOnClickListener(SubListClickListener(this, 2))
        binding.ivPromotionClose.setOnClickListener(PromotionCloseListener(this, 7, binding))
        binding.swipeLayout.setOnRefreshListener(DispatchingCallback(this, 22, binding))
        binding.lytRegister.setOnClickListener(SubListClickListener(this, 3))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        sharedViewModel.updateAvailable.observe(viewLifecycleOwner, ObserverWrapper(0, ObserverLambda(this, 0)))
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverWrapper(0, ListAdder(23, binding)))
        // launchWhenStarted suspends the collector while the view lifecycle is below STARTED. The
        // plain launch calls below run as soon as the view is created.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SubListItemsCollector(this, binding, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SubListCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileFlowCoroutine(this, binding, null))
        sharedViewModel.subscriptionsUpdated.observe(viewLifecycleOwner, ObserverWrapper(0, ObserverLambda(this, 1)))
        sharedViewModel.promotionClicked.observe(viewLifecycleOwner, ObserverWrapper(0, EventConsumer(this, 29, binding)))
        viewModel.events.observe(viewLifecycleOwner, ObserverWrapper(0, ObserverLambda(this, 2)))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SubListLoadCoroutine(this, null))

        // The argument must appear verbatim in the formatted text, since its position is found by
        // searching for the same string.
        val offerText = getString(R.string.norrifen_app_subscription_offer, " 25% ")
        val spannableString = SpannableString(offerText)
        val indexOf = offerText.indexOf(" 25% ")
        // Enlarges " 25% " to 1.5 times the text size.
        spannableString.setSpan(RelativeSizeSpan(1.5f), indexOf, indexOf + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSubOffer.text = spannableString

        // ArgbEvaluator blends the channels between neighboring colors. Nine colors give eight
        // transitions, and because the first and last colors match, each repeat continues without
        // a jump.
        val valueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            Color.parseColor("#F6D2D5"), Color.parseColor("#A1B9DC"), Color.parseColor("#DDDD3A"),
            Color.parseColor("#00AFAB"), Color.parseColor("#FCBD00"), Color.parseColor("#FC6267"),
            Color.parseColor("#5A8FC8"), Color.parseColor("#8E51A8"), Color.parseColor("#F6D2D5")
        )
        // 27000 ms per full cycle, which is about 3.4 s per transition by fraction. The default
        // interpolator makes the middle transitions pass faster than the ends.
        valueAnimator.duration = 27000L
        // The animation runs until it is cancelled in onHiddenChanged or onDestroyView.
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        // SubSizeAnimationListener(1, this) receives each frame's interpolated color.
        valueAnimator.addUpdateListener(SubSizeAnimationListener(1, this))
        colorAnimator = valueAnimator
        // Starts whatever the guest state is. The guest check is applied only when visibility
        // changes in onHiddenChanged.
        valueAnimator.start()
    }

    /**
     * Called when the update-available prompt is dismissed. It logs the dismissal, then triggers
     * back navigation on the host, which must be a BaseNavigationActivity or the cast throws.
     */
    override fun onDone() {
        EventTracker.trackEvent("update_available_dismissed", "7rqiej", EventTracker.getUserParams())
        (requireActivity() as BaseNavigationActivity).onBackPressed()
    }
}
