/*
 * Shows one subscription's details and lets the user change products, address, interval, delivery
 * date and payment. onCreateView builds the ConfigScreenBinding by hand and reads the ship-now
 * flag into the view model. onViewCreated then copies the subscription id and any passed
 * subscription object into the same view model, wires the toolbar, lists and click handlers, and
 * subscribes to LiveData and coroutine collectors on the view lifecycle. It asks the view model to
 * load details only when none arrived in the arguments. The product and update actions open
 * modular screens through paymentLauncher, whose results return to a ResultCallback.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import com.belretec.messenger.support.SubscriptionDetailsClicks as FragmentClickListener
import com.belretec.messenger.support.SubscriptionDetailsActions as FragmentAction
import com.belretec.messenger.support.OrderTrackingClick as SummaryClickListener
import com.belretec.messenger.support.SubscriptionDetailsValues as FragmentValueHandler
import com.belretec.messenger.support.SubscriptionGiftAdapter as MultiTypeAdapter
import com.belretec.messenger.support.AdditionalProductsScreen as Transformer
import com.belretec.messenger.support.UpdateSubscriptionScreen as SubscriptionPostAction
import com.belretec.messenger.support.SubscriptionResults as ResultCallback
import com.belretec.messenger.support.DetailsRefresh as RefreshListener
import com.belretec.messenger.support.SubscriptionDetailsBinder as BindingObserver
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigPaymentDetailsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ConfigTrackingSummaryView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlinx.coroutines.launch

class SubscriptionDetailsFragment : InjectedBaseFragment() {
  lateinit var binding: ConfigScreenBinding
  val analyticsTracker: AnalyticsTracker = AnalyticsTracker(2)
  val updateTracker: AnalyticsTracker = AnalyticsTracker(2)
  /**
   * The view model is created on first read through getViewModel() and lives in this fragment's
   * own ViewModelStore. LazyThreadSafetyMode.NONE adds no locking around the owner lookup.
   */
  val viewModelLazy = run {
    // The owner is the fragment itself (viewModels()' default owner).
    val ownerProducer = { this }
    val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ownerProducer)
    createViewModelLazy(
      ShopifySubDetailsViewModel::class,
      { ownerLazy.value.viewModelStore },
      { ownerLazy.value.defaultViewModelCreationExtras },
      { ownerLazy.value.defaultViewModelProviderFactory }
    )
  }
  /**
   * The main list's adapter gets 1 and the two additional lists' adapters get 0. Only the two
   * additional adapters are switched between editable and read-only in setLoadingState.
   */
  val mainProductAdapter: ProductListAdapter = ProductListAdapter(this, 1)
  val additionalMonthlyAdapter: ProductListAdapter = ProductListAdapter(this, 0)
  val additionalOnceAdapter: ProductListAdapter = ProductListAdapter(this, 0)
  val giftAdapter: MultiTypeAdapter = MultiTypeAdapter(this)
  /**
   * Registered as a field initializer because registerForActivityResult must run before the
   * fragment reaches STARTED. Both onAdditionalProductClick and onUpdateSubscriptionClicked launch
   * through it, so ResultCallback(this, 2) receives the result of either screen.
   */
  val paymentLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 2))

  /**
   * The cast below expects subscriptionDetails to hold null or a NewSubscriptionObject. Any other
   * subtype throws ClassCastException.
   */
  fun showDeliveryDatePicker() {
    val context = requireContext()
    val onDateSelected = FragmentValueHandler(this, 0)
    val selectedDate = getViewModel().selectedDeliveryDate
    val minDate = Calendar.getInstance()
    val details: BridgeSubscriptionDetailsObject? =
      getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
    val minEditableDeliveryDate = details?.minEditableDeliveryDate
    // With no details or no minimum, seconds is 0, so the lower bound becomes the epoch. For
    // example, 86400 seconds becomes 86,400,000 ms, one day after the epoch.
    val seconds: Long = if (details != null && minEditableDeliveryDate != null) minEditableDeliveryDate else 0L
    // The minimum editable delivery date is given in seconds
    minDate.time = Date(seconds * 1000)
    DatePickerHelper.showDatePicker(context, onDateSelected, selectedDate, false, null, minDate, 80)
  }

  /**
   * When state is true, the shades are hidden and the additional products, both add buttons and
   * the address card are made editable. When false, the reverse happens, and the address card is
   * also dimmed to half alpha. The false branch sets clickable and focusable on each view directly
   * instead of going through ViewStateUtils.
   */
  fun setLoadingState(state: Boolean) {
    val screenBinding = binding
    val editAddress: View = screenBinding.editAddress
    val onceButton: View = screenBinding.additionalProductsOnceButton
    val monthlyButton: View = screenBinding.additionalProductsButton
    val dateShadow: View = screenBinding.changeDeliveryDateShadow
    val intervalShade: View = screenBinding.editIntervalShade
    // 0 is the value of View.VISIBLE, so the postpone button shows only in the editable state.
    val shownState = 0
    if (state) {
      intervalShade.visibility = View.GONE
      dateShadow.visibility = View.GONE
      additionalMonthlyAdapter.setEditable(true)
      additionalOnceAdapter.setEditable(true)
      ViewStateUtils.enable(monthlyButton)
      ViewStateUtils.enable(onceButton)
      ViewStateUtils.enable(editAddress)
    } else {
      intervalShade.visibility = View.VISIBLE
      dateShadow.visibility = View.VISIBLE
      additionalMonthlyAdapter.setEditable(false)
      additionalOnceAdapter.setEditable(false)
      monthlyButton.isClickable = false
      monthlyButton.isFocusable = false
      onceButton.isClickable = false
      onceButton.isFocusable = false
      editAddress.alpha = 0.5F
      editAddress.isClickable = false
      editAddress.isFocusable = false
    }
    screenBinding.btnPostpone.visibility = if (!state) View.GONE else shownState
  }

  fun getViewModel(): ShopifySubDetailsViewModel {
    return viewModelLazy.value
  }

  /**
   * The flag lives in the view model, so the notice appears once per view model and is not shown
   * again when the view is recreated.
   */
  fun onAdditionalProductClick() {
    if (!getViewModel().orderInProgressShown) {
      // The first tap only shows the order-in-progress notice; continuing calls this again
      showOrderInProgressDialog(false, ::onAdditionalProductClick)
      getViewModel().orderInProgressShown = true
    } else {
      val subscriptionId = getViewModel().selectedId
      val params = EventTracker.getUserParams()
      params.put("subscription_id", subscriptionId)
      EventTracker.trackEvent("config_update_products_tapped", null, params)
      val details =
        getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
      if (details != null) {
        val activity = requireActivity() as BaseNavigationActivity
        val subItem = details.subItem
        // When the shipping address or its country is missing, the screen gets the DE country code
        // instead.
        val iso = details.shippingAddress?.country?.iso ?: CountryCode.DE.code
        activity.startModularScreen(Transformer(subItem, iso), paymentLauncher)
      }
    }
  }

  /**
   * Unlike onAdditionalProductClick, this has no order-in-progress gate. The event is tracked even
   * when the details or the subItem is null, but in that case no screen is launched.
   */
  fun onUpdateSubscriptionClicked() {
    val subscriptionId = getViewModel().selectedId
    val params = EventTracker.getUserParams()
    params.put("subscription_id", subscriptionId)
    EventTracker.trackEvent("configurator_update_subscription_tapped", null, params)
    val details =
      getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
    if (details != null) {
      val subItem = details.subItem
      if (subItem != null) {
        val activity = requireActivity() as BaseNavigationActivity
        // subscriptionDetails is read a second time here, and the country comes from this second
        // read.
        val currentDetails =
          getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
        val iso = currentDetails?.shippingAddress?.country?.iso ?: CountryCode.DE.code
        activity.startModularScreen(SubscriptionPostAction(subItem, iso), paymentLauncher)
      }
    }
  }

  fun showRatingIfNeeded() {
    getViewModel()
    val screen = RatingScreen.SUBSCRIPTION_DETAILS
    if (RatingPreferences.shouldShowRating(screen)) {
      // Randomly picks between the general survey and the emoji survey
      val nextInt = Random().nextInt(2)
      if (nextInt != 0) {
        if (nextInt == 1) {
          (requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(screen)
        }
      } else {
        val activity = requireActivity() as BaseNavigationActivity
        val generalScreen = RatingScreen.SUBSCRIPTION_DETAILS_GENERAL
        val survey = NpsSurveyFragment()
        val arguments = Bundle()
        // NpsSurveyFragment receives its screen as a serializable argument under RATING_SCREEN.
        arguments.putSerializable("RATING_SCREEN", generalScreen)
        survey.arguments = arguments
        survey.show(activity.supportFragmentManager, "NpsSurveyFragment")
      }
    }
  }

  /**
   * The title and confirm label are fixed, and only the description depends on isDeliveryChange.
   * onContinue is handed to the dialog wrapped in ContinueAction, with the string close as the
   * second button label.
   */
  fun showOrderInProgressDialog(isDeliveryChange: Boolean, onContinue: () -> Unit) {
    val context = requireContext()
    val title = getString(R.string.norrifen_app_subscription_details_order_in_progress_title)
    val description = getString(
      if (isDeliveryChange) R.string.norrifen_app_subscription_details_order_in_progress_delivery_change_description
      else R.string.norrifen_app_subscription_details_order_in_progress_order_change_description
    )
    val confirm = getString(R.string.norrifen_app_subscription_details_order_process_next_delivery)
    DialogHelper.showDialog(
      context,
      title,
      description,
      confirm,
      getString(R.string.close),
      DismissAction(0),
      ContinueAction(onContinue),
      R.drawable.ic_order_processing
    )
  }

  /**
   * Each required child is looked up in turn, and id always holds the id being looked up. Any miss
   * leaves the labelled run block, and the error below names that id. The whole binding is
   * assigned only when every lookup succeeds.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val model = getViewModel()
    val args = arguments
    // Set before inflation so the flag is in the view model before onViewCreated and its observers
    // run. Without arguments, it defaults to false.
    model.isShipNow = if (args != null) args.getBoolean("is_ship_now") else false
    val view = inflater.inflate(R.layout.shopify_sub_details_fragment, container, false)
    var id = R.id.addProdHolder
    run missing@{
      // Some views, such as this holder, calendarIcon, customShippingMethod and the titles, are
      // only checked for presence and are not passed into the binding.
      if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) == null) return@missing
      id = R.id.additionalMonthlyList
      val additionalMonthlyList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@missing
      id = R.id.additionalOnceList
      val additionalOnceList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@missing
      id = R.id.additionalProdHolder
      val additionalProdHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missing
      id = R.id.additionalProdOnceHolder
      val additionalProdOnceHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missing
      id = R.id.additionalProductsButton
      val additionalProductsButton = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.additionalProductsOnceButton
      val additionalProductsOnceButton = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.blankScreen
      val blankScreen = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
      id = R.id.btn_postpone
      val btnPostpone = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@missing
      id = R.id.calendarIcon
      if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) == null) return@missing
      id = R.id.cancelButton
      val cancelButton = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@missing
      id = R.id.changeDeliveryDate
      val changeDeliveryDate = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
      id = R.id.changeDeliveryDateShadow
      val changeDeliveryDateShadow = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
      id = R.id.customShippingMethod
      if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@missing
      id = R.id.customerAddress
      val customerAddress = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      id = R.id.customerName
      val customerName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      id = R.id.deliveryAddressHolder
      val deliveryAddressHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@missing
      id = R.id.deliveryDateHolder
      if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) == null) return@missing
      id = R.id.deliveryIntervalHolder
      if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) == null) return@missing
      id = R.id.delivery_summary
      val deliverySummary = ViewBindings.findChildViewById<View>(view, id) as ConfigTrackingSummaryView? ?: return@missing
      id = R.id.editAddress
      val editAddress = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.editInterval
      val editInterval = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@missing
      id = R.id.editIntervalShade
      val editIntervalShade = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
      id = R.id.errorScreen
      val errorScreen = ViewBindings.findChildViewById<View>(view, id) as CustomErrorScreen? ?: return@missing
      id = R.id.giftList
      val giftList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@missing
      id = R.id.giftListHolder
      val giftListHolder = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.intervalText
      val intervalText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      id = R.id.is_loyalty_enabled
      val isLoyaltyEnabled = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@missing
      id = R.id.ivGiftIcon
      if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) == null) return@missing
      id = R.id.mainProdBtn
      val mainProdBtn = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.mainProdHolder
      if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) == null) return@missing
      id = R.id.mainProdList
      val mainProdList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@missing
      id = R.id.nextDeliveryDateText
      val nextDeliveryDateText = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@missing
      id = R.id.notEditableText
      if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@missing
      id = R.id.paymentMethodHolder
      val paymentMethodHolder = ViewBindings.findChildViewById<View>(view, id) as ConfigPaymentDetailsView? ?: return@missing
      id = R.id.progress
      val progress = ViewBindings.findChildViewById<View>(view, id) as NorrifenProgress? ?: return@missing
      id = R.id.rewardBtn
      val rewardBtn = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@missing
      id = R.id.rewardTitle
      if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@missing
      // The root is cast rather than looked up, so id is not changed here. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      val root = view as RelativeLayout
      id = R.id.swipeToRefresh
      val swipeToRefresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout? ?: return@missing
      id = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<View>(view, id) as LilToolbar? ?: return@missing
      id = R.id.tv_additional_monthly_title
      val tvAdditionalMonthlyTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      id = R.id.tv_additional_once_title
      val tvAdditionalOnceTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      id = R.id.tvGiftTitle
      if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@missing
      id = R.id.tv_ship_now
      val tvShipNow = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@missing
      // root is passed twice, once as the binding root and once in the position before
      // swipeToRefresh. Since binding is lateinit, reading it before this assignment throws
      // UninitializedPropertyAccessException.
      binding = ConfigScreenBinding(
        root, additionalMonthlyList, additionalOnceList, additionalProdHolder,
        additionalProdOnceHolder, additionalProductsButton, additionalProductsOnceButton, blankScreen, btnPostpone,
        cancelButton, changeDeliveryDate, changeDeliveryDateShadow, customerAddress, customerName,
        deliveryAddressHolder, deliverySummary, editAddress, editInterval,
        editIntervalShade, errorScreen, giftList, giftListHolder, intervalText,
        isLoyaltyEnabled, mainProdBtn, mainProdList, nextDeliveryDateText, paymentMethodHolder,
        progress, rewardBtn, root, swipeToRefresh,
        toolbar, tvAdditionalMonthlyTitle, tvAdditionalOnceTitle, tvShipNow
      )
      return root
    }
    // getResourceName returns the full package:id/entry name of the first view that was not found.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  /**
   * Both result listeners are tied to this fragment's lifecycle. Subscription changes come through
   * the parent FragmentManager and address changes through the child FragmentManager, so each must
   * be posted to the matching manager.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    parentFragmentManager.setFragmentResultListener(
      SUBSCRIPTION_CHANGE_RESULT, this, ResultCallback(this, 0)
    )
    childFragmentManager.setFragmentResultListener(
      ADDRESS_CHANGE_RESULT, this, ResultCallback(this, 1)
    )
    val screenBinding = binding
    val model = getViewModel()
    val subId = requireArguments().getString("subId")
    // A missing subId is stored as "-1", and that value is later passed to loadDetails.
    model.selectedId = subId ?: "-1"
    // Any failure while reading or casting the subscription argument is printed and ignored, so
    // the screen falls back to loading by id.
    try {
      val details = getViewModel().subscriptionDetails
      val args = requireArguments()
      val serializable: Serializable?
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        serializable = BundleCompat.getSerializable(args, "subItem", BridgeSubscriptionDetailsObject.NewSubscriptionObject::class.java)
      } else {
        serializable = args.getSerializable("subItem") as? BridgeSubscriptionDetailsObject.NewSubscriptionObject
      }
      // This overwrites whatever the view model held, including with null. A recreated view
      // without a subItem argument therefore clears the details and triggers loadDetails again at
      // the end of this method.
      details.value = serializable as BridgeSubscriptionDetailsObject?
      val current =
        getViewModel().subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
      if (current != null) {
        val subItem = current.subItem
        if (subItem != null) {
          val addressId = subItem.address_id
          if (addressId != null) {
            // The address is loaded only when the passed subscription object has an address_id.
            // Otherwise, addressDetails is left to other code.
            getViewModel().loadAddress(addressId)
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val toolbar = screenBinding.toolbar
    val args = arguments
    // Without arguments, or without IS_SHOW_HEADER, the toolbar is shown.
    toolbar.visibility = if (if (args != null) args.getBoolean("IS_SHOW_HEADER", true) else true) View.VISIBLE else View.GONE
    // Inside HomeActivity, the toolbar keeps its own icons with one pair of handlers. In any other
    // host, it gets a customer care icon on the left, a close icon on the right and a different
    // pair of handlers.
    if (activity is HomeActivity) {
      toolbar.setLeftClickListener(FragmentClickListener(this, 5))
      toolbar.setRightClickListener(FragmentAction(this, 0))
    } else {
      toolbar.leftIcon.setImageResource(R.drawable.customer_care_icon)
      toolbar.setLeftIconVisibility(View.VISIBLE)
      toolbar.setRightIcon(R.drawable.ic_close)
      toolbar.setRightClickListener(FragmentAction(this, 1))
      toolbar.setLeftClickListener(FragmentClickListener(this, 6))
    }
    // Only the main and gift lists get a LinearLayoutManager here. The two additional lists get
    // only their adapters.
    val mainManager = LinearLayoutManager(requireContext())
    val mainProdList = screenBinding.mainProdList
    mainProdList.layoutManager = mainManager
    mainProdList.adapter = mainProductAdapter
    screenBinding.additionalMonthlyList.adapter = additionalMonthlyAdapter
    screenBinding.additionalOnceList.adapter = additionalOnceAdapter
    val giftManager = LinearLayoutManager(requireContext())
    val giftList = screenBinding.giftList
    giftList.layoutManager = giftManager
    giftList.adapter = giftAdapter

    val clickBinding = binding
    clickBinding.editAddress.setOnClickListener(FragmentClickListener(this, 9))
    clickBinding.paymentMethodHolder.onPaymentChangeClicked = FragmentAction(this, 2)
    clickBinding.deliverySummary.onSummaryClicked = SummaryClickListener(this)
    clickBinding.editInterval.setOnClickListener(FragmentClickListener(this, 10))
    clickBinding.changeDeliveryDate.setOnClickListener(FragmentClickListener(this, 11))
    // The date's field fills the container and takes the touch, so it opens the same.
    clickBinding.nextDeliveryDateText.setOnClickListener(FragmentClickListener(this, 11))
    clickBinding.swipeToRefresh.setOnRefreshListener(RefreshListener(clickBinding, 20, this))
    clickBinding.cancelButton.setOnClickListener(FragmentClickListener(this, 12))
    clickBinding.errorScreen.retryBtn.setOnClickListener(FragmentClickListener(this, 13))
    clickBinding.rewardBtn.setOnClickListener(FragmentClickListener(this, 1))
    clickBinding.additionalProductsButton.setOnClickListener(FragmentClickListener(this, 2))
    clickBinding.additionalProductsOnceButton.setOnClickListener(FragmentClickListener(this, 3))
    // This is the only click handler attached through Extensions.setOnSingleClickListener instead
    // of setOnClickListener.
    Extensions.setOnSingleClickListener(clickBinding.tvShipNow, ShipNowClickListener(this))
    clickBinding.btnPostpone.setOnClickListener(FragmentClickListener(this, 4))

    val stateBinding = binding
    // Every observer and collector below is bound to viewLifecycleOwner. They stop when the view
    // is destroyed and are attached again on the next onViewCreated, so they never outlive the
    // binding they capture.
    getViewModel().loading.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 6)))
    getViewModel().addressDetails.observe(viewLifecycleOwner, ObserverAdapter(1, BindingObserver(this, stateBinding, 0)))
    getViewModel().errors.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 7)))
    getViewModel().deliveryInfo.observe(viewLifecycleOwner, ObserverAdapter(1, BindingObserver(this, stateBinding, 1)))
    viewLifecycleOwner.lifecycleScope.launch(block = DetailsCollector(this, stateBinding, null))
    viewLifecycleOwner.lifecycleScope.launch(block = LoadingCollector(this, null))
    viewLifecycleOwner.lifecycleScope.launch(block = MessageCollector(this, null))
    viewLifecycleOwner.lifecycleScope.launch(block = ProductsCollector(this, stateBinding, null))
    getViewModel().nextDelivery.observe(viewLifecycleOwner, ObserverAdapter(1, BindingObserver(this, stateBinding, 2)))
    // Besides this fragment's view model, it also follows userState from getHomeViewModel and
    // paymentState, addressUpdated and subscriptionUpdated from getSharedViewModel.
    getHomeViewModel().userState.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 1)))
    viewLifecycleOwner.lifecycleScope.launch(block = PaymentCollector(this, stateBinding, null))
    getSharedViewModel().paymentState.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 2)))
    getViewModel().events.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 3)))
    getSharedViewModel().addressUpdated.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 4)))
    getSharedViewModel().subscriptionUpdated.observe(viewLifecycleOwner, ObserverAdapter(1, FragmentValueHandler(this, 5)))
    // The delivery collector is started through launchWhenStarted, while the other collectors go
    // through launch.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(DeliveryCollector(this, stateBinding, null))
    viewLifecycleOwner.lifecycleScope.launch(block = GiftCollector(this, stateBinding, null))
    viewLifecycleOwner.lifecycleScope.launch(block = NavigationCollector(this, null))
    // Load the subscription only when no details were passed in the arguments
    if (getViewModel().subscriptionDetails.value == null) {
      // This runs after all observers are attached, so the loading, error and details updates from
      // this call reach the screen.
      getViewModel().loadDetails(getViewModel().selectedId)
    }
  }
}
