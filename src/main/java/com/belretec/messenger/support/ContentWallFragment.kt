/*
 * Runs the content wall screen. It builds its view binding by hand, adds the feed and explore
 * tabs, and connects the toolbar, LiveData observers and coroutine collectors to a
 * ContentWallViewModel that is created lazily. Taps from child views arrive through the listener
 * interfaces it implements. Most handlers first record a tap through tracker, then either route on
 * the item's action string to a screen on the host BaseNavigationActivity, or start an RxJava
 * request through the view model's repository and add its observer to the view model's
 * disposables. The binding exists only after onCreateView, so onViewCreated and every
 * view-touching handler depend on that order.
 */
package com.belretec.messenger.support

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.asLiveData
import com.belretec.messenger.support.ContentWallCouponCallback as ContentWallViewModelCallback
import com.belretec.messenger.support.ContentWallStateHandler as PartnerCodeHandler
import com.belretec.messenger.support.ContentWallTabListener as TabFontListener
import com.belretec.messenger.support.NotificationPermissionPrompt as BackPressHandler
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.TrackingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.CountDownTimerView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel
import okhttp3.MultipartBody

/**
 * Implements the action, item and tracking listener interfaces, so adapters and child views call
 * back into this fragment instead of holding their own navigation or analytics logic.
 */
class ContentWallFragment : BaseFragment(), ContentWallActionListener, ContentWallItemListener,
    ContentWallTrackingListener {

    /**
     * Assigned in onCreate and passed to the settings screen in onSettingsToggled. Reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned only when onCreateView finds every required child view, so a failed inflate leaves
     * it uninitialized.
     */
    lateinit var binding: VideoBinding
    /**
     * Attached in onCreate and shown from onViewCreated once getAppOpeningCount() is at least 1.
     */
    val lifecycleTracker = BackPressHandler(19, false)
    /**
     * Receives every route call unchanged.
     */
    val linkHandler = DeepLinkRouter()
    /**
     * Every analytics helper in this class forwards to this instance, so all tap, bookmark and
     * unbookmark events share one tracker.
     */
    val tracker = ContentWallTracker(2)
    /**
     * Built in init. It is resolved only on the first getViewModel call, which casts its value.
     */
    val viewModelLazy: ViewModelProviderLazy
    /**
     * Holds the nullable simple names of the two child fragment types, in the order feed then
     * explore, the same order the tabs are added in onViewCreated.
     */
    val tabScreenNames: List<String?>

    /**
     * Runs at construction, before any lifecycle callback, so the view model lazy already exists
     * when onCreate calls getViewModel.
     */
    init {
        val ownerProducer = ContentWallFragmentOwner(this, 2)
        // NONE skips locking, so the owner lazy must not be resolved from two threads at once.
        val owner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(29, ownerProducer))
        // Nothing is created here. createViewModelLazy only returns a lazy that produces the
        // ContentWallViewModel from the supplied owner lambdas on first access.
        viewModelLazy = ScopeUtils2.createViewModelLazy(
            this,
            ContentWallViewModel::class,
            OwnerLambda(owner, 26),
            OwnerLambda(owner, 27),
            FragmentOwnerLambda(this, 18, owner)
        )
        tabScreenNames = listOf(
            ContentWallFeedFragment::class.simpleName,
            ContentWallExploreFragment::class.simpleName
        )
    }

    /**
     * Looks up the child fragment tagged with the feed's simple name. Only a found and visible
     * feed yields the FEED name; a hidden feed or no feed at all yields EXPLORE. Every tracking
     * call in this class uses the result as its screen name or identifier.
     */
    fun getCurrentScreenName(): String {
        val fragment = childFragmentManager.findFragmentByTag(ContentWallFeedFragment::class.simpleName)
        return if (fragment != null && fragment.isVisible) TrackingScreen.FEED.screenName else TrackingScreen.EXPLORE.screenName
    }

    /**
     * The first call resolves viewModelLazy and creates the view model. Later calls return the
     * same instance.
     */
    fun getViewModel(): ContentWallViewModel {
        return viewModelLazy.value as ContentWallViewModel
    }

    /**
     * Only the first child fragment is checked. If it is the feed, its list jumps to position 0.
     * The app bar is then expanded with animation, and a load coroutine is launched in
     * viewModelScope, so it outlives the view. Any exception, including an uninitialized binding,
     * is printed rather than thrown.
     */
    fun scrollToTop() {
        try {
            val fragments = childFragmentManager.fragments
            val fragment = fragments.firstOrNull()
            if (fragment != null && fragment is ContentWallFeedFragment) {
                // This inner catch lets a failed list scroll still fall through to the app-bar
                // expansion and the reload.
                try {
                    (fragment.binding.recyclerView as RecyclerView).scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            (binding.appBar as AppBarLayout).setExpanded(true, true)
            val model = getViewModel()
            model.viewModelScope.launch { ContentWallLoadCoroutine(model)() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showRatingIfNeeded() {
        // Increments the counter before the rule check, so the current interaction already counts
        // toward RatingRules.shouldShow.
        InteractionCounter.increment()
        getViewModel()
        val screen = RatingScreen.CONTENT_WALL
        // The survey is shown through the host activity. A host that is not a
        // BaseNavigationActivity throws ClassCastException here.
        if (RatingRules.shouldShow(screen)) {
            (requireActivity() as BaseNavigationActivity).showNpsEmojiSurvey(screen)
        }
    }

    /**
     * Attaches lifecycleTracker, creates the view model early, and registers the activity-result
     * launcher. Fragment accepts registerForActivityResult only up to the created state and throws
     * IllegalStateException later, so the registration must stay in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleTracker.attach(this, null)
        getViewModel()
        LocaleTags.getCountryCode(requireContext())
        // The result callback is registered here and invoked when the settings screen started by
        // onSettingsToggled returns.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MenuItemClickListener(15, this))
    }

    /**
     * Looks up each required child in a fixed order. Before every lookup, missingId is set to that
     * view's ID, so the first null result drops through every nested if to the throw at the end.
     * For example, if the layout lacks tab_layout, every earlier check passes, missingId is
     * R.id.tab_layout, and the exception names that resource. cw_container, flower and progress
     * are only checked for presence and are not stored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_content_wall, container, false)
        var missingId = R.id.app_bar_greetings
        val appBar = ViewBindings.findChildViewById(view, R.id.app_bar_greetings) as AppBarLayout?
        if (appBar != null) {
            missingId = R.id.countDownTimerView
            val countDownTimerView = ViewBindings.findChildViewById(view, R.id.countDownTimerView) as CountDownTimerView?
            if (countDownTimerView != null) {
                missingId = R.id.cw_container
                if ((ViewBindings.findChildViewById(view, R.id.cw_container) as FrameLayout?) != null) {
                    missingId = R.id.flower
                    if ((ViewBindings.findChildViewById(view, R.id.flower) as RelativeLayout?) != null) {
                        missingId = R.id.greetings
                        val greetings = ViewBindings.findChildViewById(view, R.id.greetings) as TextView?
                        if (greetings != null) {
                            missingId = R.id.header_timer
                            val headerTimer = ViewBindings.findChildViewById(view, R.id.header_timer) as ConstraintLayout?
                            if (headerTimer != null) {
                                missingId = R.id.inno_club_overlay
                                val innoClubOverlay = ViewBindings.findChildViewById(view, R.id.inno_club_overlay) as FrameLayout?
                                if (innoClubOverlay != null) {
                                    missingId = R.id.iv_header_sticky
                                    val headerSticky = ViewBindings.findChildViewById(view, R.id.iv_header_sticky) as ImageView?
                                    if (headerSticky != null) {
                                        missingId = R.id.iv_name_placeholder
                                        val namePlaceholder = ViewBindings.findChildViewById(view, R.id.iv_name_placeholder) as ImageView?
                                        if (namePlaceholder != null) {
                                            missingId = R.id.progress
                                            if ((ViewBindings.findChildViewById(view, R.id.progress) as RelativeLayout?) != null) {
                                                // Casts the inflated root itself. A layout whose
                                                // root is not a RelativeLayout fails with
                                                // ClassCastException, not with the missing-view
                                                // exception.
                                                val root = view as RelativeLayout
                                                missingId = R.id.tab_layout
                                                val tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout) as TabLayout?
                                                if (tabLayout != null) {
                                                    missingId = R.id.toolbar
                                                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as LilToolbar?
                                                    if (toolbar != null) {
                                                        // The binding is assigned only on this path, after
                                                        // all eleven views resolve. The root is passed in
                                                        // two argument positions.
                                                        binding = VideoBinding(
                                                            root, appBar, countDownTimerView, greetings, headerTimer, innoClubOverlay,
                                                            headerSticky, namePlaceholder, root, tabLayout, toolbar
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. missingId then holds the ID of the view
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Logs the trial-pack event with the user parameters plus an identifier entry set to the
     * current screen name, then opens the trial pack configurator.
     */
    override fun onTrialPackClicked() {
        val s = getCurrentScreenName()
        val map = EventTracker.getUserParams()
        map.put("identifier", s)
        EventTracker.trackEvent("cw_did_tap_sales_button_trial_pack", "bu5a4u", map)
        BaseNavigationActivity.openTrialPackConfigurator(requireActivity() as BaseNavigationActivity)
    }

    /**
     * Logs the subscription event, then reads adState's current value. A SubResponse with a
     * non-null id opens SubscriptionDetailsScreen for that id. A null value or a null id opens the
     * subscription list instead. A non-null value of another type would throw ClassCastException
     * at the cast.
     */
    override fun onSubscriptionClicked() {
        val s = getCurrentScreenName()
        val map = EventTracker.getUserParams()
        map.put("identifier", s)
        EventTracker.trackEvent("cw_did_tap_sales_button_subscription", "h4duvi", map)
        val response = getViewModel().adState.value as SubResponse?
        val subscriptionId = response?.id
        if (subscriptionId != null) {
            val activity = requireActivity() as BaseNavigationActivity
            val screen = SubscriptionDetailsScreen(subscriptionId)
            val i = BaseNavigationActivity.DEFAULT_VALUE
            activity.startModularScreen(screen, null)
        } else {
            (requireActivity() as HomeActivity).openSubscriptions()
        }
    }

    /**
     * Forwards unchanged to linkHandler.
     */
    override fun route(activity: BaseNavigationActivity?, link: String, extra: String?, flag: Boolean) {
        linkHandler.route(activity, link, extra, flag)
    }

    /**
     * Records the tap with the item's id and title in the coupon slots and null in the content
     * slots. It then sets selectedItem on the view model and requests a coupon code. coupon_type
     * is compared case-sensitively, and a null coupon_type makes equals return false. So only
     * exactly "individual" takes the individual request; "Individual" or null takes the generic
     * one.
     */
    override fun onCouponClicked(item: ContentWallItem) {
        InteractionCounter.increment()
        val type = item.type ?: ""
        val id = item.id ?: ""
        val title = item.title
        trackContentTap(null, type, "false", null, id, title ?: "", null, null, getCurrentScreenName())
        item.id
        val model = getViewModel()
        model.selectedItem = item
        val individual = item.coupon_type.equals("individual", false)
        val loading = model.loadingState
        val disposables = model.disposables
        val repository = model.contentRepository
        if (individual) {
            // A null partner_identifier throws NullPointerException here, before the loading state
            // is set and before any request starts.
            val partnerIdentifier = item.partner_identifier!!
            // Loading is raised before subscribing. Clearing it is left to the success and error
            // consumers built below.
            loading.updateValue(Event(true))
            // The request runs on the IO scheduler, and its result is delivered on the main thread
            // by observeOn.
            val single = repository.api.getCouponCode(partnerIdentifier).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            // The success and error consumers each wrap a ContentWallViewModelCallback bound to
            // this view model. Each branch uses its own pair of codes.
            val onSuccess = MenuItemClickListener(20, ContentWallViewModelCallback(model, 3))
            val onError = MenuItemClickListener(21, ContentWallViewModelCallback(model, 4))
            // ConsumerSingleObserver is also a Disposable. That is why the same object can be
            // added to the view model's disposables and cancelled with them.
            val observer = ConsumerSingleObserver(onSuccess, onError)
            // A NullPointerException from subscribe is rethrown as is. Any other Throwable is
            // wrapped in a NullPointerException carrying the original as its cause.
            try {
                single.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            // The observer is added only after subscribe returns, so a throwing subscribe leaves
            // nothing in disposables.
            disposables.add(observer)
        } else {
            val partnerIdentifier = item.partner_identifier!!
            loading.updateValue(Event(true))
            val single = repository.api.getGenericCouponCode(partnerIdentifier).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            val onSuccess = MenuItemClickListener(22, ContentWallViewModelCallback(model, 1))
            val onError = MenuItemClickListener(23, ContentWallViewModelCallback(model, 2))
            val observer = ConsumerSingleObserver(onSuccess, onError)
            try {
                single.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            disposables.add(observer)
        }
    }

    /**
     * Records the tap with the item's id and title in the content slots, then maps the action to a
     * modular screen. A null or unrecognised action only records the tap. For example,
     * "photo-steps" starts PhotoStepsScreen(null), and "namesign" starts EmptyPayload.INSTANCE.
     */
    override fun onContentItemClicked(item: ContentWallItem) {
        val id = item.id ?: ""
        val type = item.type ?: ""
        val title = item.title
        trackContentTap(id, type, "false", title ?: "", null, null, null, null, getCurrentScreenName())
        val action = item.action
        if (action != null) {
            when (action) {
                "storefinder" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = StoreFinderScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                "partner-deals" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = PartnerDealsScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                "namefinder" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = DefaultScheme
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                "photo-steps" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = PhotoStepsScreen(null)
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                "baby-buddies" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = BabyBuddiesScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                "namesign" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = EmptyPayload.INSTANCE
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }

                else -> {
                }
            }
        }
        // Runs after every branch, including a null or unknown action.
        showRatingIfNeeded()
    }

    /**
     * Bookmarking records the event, launches a view-model coroutine with the item and sends the
     * bookmark request. Unbookmarking does the same with the id, but records its event last.
     * Example: a bookmarked item of type "YouTubeVideo" with id "42" is tracked with id "" and
     * title "", keeps item.title as the video title, and still sends "42" in the request.
     */
    override fun onBookmarkChanged(item: ContentWallItem, bookmarked: Boolean) {
        val fallback = ""
        if (bookmarked) {
            // Videos are tracked without their content id
            val id = if (item.type == "YouTubeVideo") "" else item.id ?: ""
            // For videos the title slot is blanked, while videoTitle below keeps the item's title.
            val title = if (item.type != "YouTubeVideo") item.title else ""
            val type = item.type
            val videoId = item.video_id
            val videoTitle = item.title
            val screenName = getCurrentScreenName()
            tracker.trackBookmark(id, type, title, "false", videoId, videoTitle, screenName)
            val model = getViewModel()
            // The coroutine and the network request are started independently. Nothing orders
            // their completion.
            model.viewModelScope.launch { ContentWallItemCoroutine(model, item)() }
            val itemId = item.id
            // A null id falls back to the empty fallback string, so the request is still sent.
            val bookmarkId = itemId ?: fallback
            val single = model.contentRepository.api.bookmarkContentWallItem(bookmarkId).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            // Both outcomes go to plain ResultConsumer instances, so nothing here changes loading
            // state.
            val onSuccess = ResultConsumer(21)
            val onError = ResultConsumer(22)
            val observer = ConsumerSingleObserver(onSuccess, onError)
            try {
                single.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            model.disposables.add(observer)
        } else {
            // Without an id no unbookmark coroutine or request starts, but the tracking below
            // still runs.
            val id = item.id
            if (id != null) {
                val model = getViewModel()
                model.viewModelScope.launch { ContentWallUnbookmarkCoroutine(model, id)() }
                val single = model.contentRepository.api.unbookmarkContentWallItem(id).subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                val onSuccess = ResultConsumer(25)
                val onError = ResultConsumer(26)
                val observer = ConsumerSingleObserver(onSuccess, onError)
                try {
                    single.observeOn(scheduler).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                model.disposables.add(observer)
            }
            // trackUnbookmark takes the title before the type, unlike trackBookmark, so the
            // arguments here are ordered differently from the bookmark branch.
            val title = if (item.type != "YouTubeVideo") item.title else ""
            val itemId = if (item.type != "YouTubeVideo") item.id else ""
            // Here a null type becomes "", whereas the bookmark branch passes the type through as
            // is.
            val type = item.type ?: ""
            val videoId = item.video_id
            val videoTitle = item.title
            val screenName = getCurrentScreenName()
            tracker.trackUnbookmark(itemId, title, type, "false", videoId, videoTitle, screenName)
        }
    }

    /**
     * Pure pass-through. All nine arguments are positional, so callers pass null for slots that do
     * not apply, such as coupon fields for non-coupon taps.
     */
    override fun trackContentTap(
        itemId: String?,
        itemType: String?,
        flag: String?,
        itemTitle: String?,
        couponId: String?,
        couponTitle: String?,
        videoId: String?,
        videoTitle: String?,
        screenName: String?
    ) {
        tracker.trackContentTap(itemId, itemType, flag, itemTitle, couponId, couponTitle, videoId, videoTitle, screenName)
    }

    /**
     * Pure pass-through to tracker with the same argument order.
     */
    override fun trackBookmark(
        id: String?,
        type: String?,
        title: String?,
        flag: String?,
        videoId: String?,
        videoTitle: String?,
        screenName: String?
    ) {
        tracker.trackBookmark(id, type, title, flag, videoId, videoTitle, screenName)
    }

    /**
     * Unlike the other item handlers, the rating check runs first here. The empty-string defaults
     * feed only the tracking call, and the video opens only when video_id is non-null.
     */
    override fun onVideoClicked(item: ContentWallItem) {
        showRatingIfNeeded()
        val type = item.type ?: ""
        val videoId = item.video_id ?: ""
        val videoTitle = item.title ?: ""
        val id = item.id ?: ""
        val title = item.title
        trackContentTap(id, type, "false", title ?: "", null, null, videoId, videoTitle, getCurrentScreenName())
        if (item.video_id != null) {
            (requireActivity() as BaseNavigationActivity).openYoutube(item.video_id)
        }
    }

    /**
     * Requires the binding from onCreateView. It sets up the tabs and toolbar, registers observers
     * and collectors, starts loading, sends the cookie-consent state and may show
     * lifecycleTracker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        val tabLayout = viewBinding.tabLayout as TabLayout
        val feedTab = tabLayout.newTab()
        feedTab.setText(getString(R.string.norrifen_app_contentwall_home_feed_no_name))
        // The feed tab is added already selected, and the explore tab is added without selection.
        tabLayout.addTab(feedTab, true)
        val exploreTab = tabLayout.newTab()
        exploreTab.setText(getString(R.string.norrifen_app_contentwall_home_explore))
        tabLayout.addTab(exploreTab, false)
        // The listener is registered after both tabs exist. Tab 0 is already selected at this
        // point, so the select call below reaches TabLayout's reselection path rather than its
        // selection path.
        tabLayout.addOnTabSelectedListener(TabFontListener(viewBinding, 0, this))
        val firstTab = tabLayout.getTabAt(0)
        if (firstTab != null) {
            firstTab.select()
        }
        val toolbarBinding = binding
        val leftClickListener = FragmentCallbacks(13, this)
        val toolbar = toolbarBinding.toolbar as LilToolbar
        toolbar.setLeftClickListener(leftClickListener)
        toolbar.setRightClickListener(ContentWallFragmentOwner(this, 0))
        val items = getViewModel().itemsLiveData
        val itemsOwner = viewLifecycleOwner
        val itemsHandler = PartnerCodeHandler(this, 0)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked when the view is recreated.
        items.observe(itemsOwner, ObserverAdapter(0, itemsHandler))
        // launchWhenStarted suspends the block whenever the view lifecycle drops below STARTED and
        // resumes it on return.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ContentWallCollectCoroutine(this@ContentWallFragment)() }
        val banners = getViewModel().bannersLiveData
        val bannersOwner = viewLifecycleOwner
        val bannersHandler = PartnerCodeHandler(this, 2)
        banners.observe(bannersOwner, ObserverAdapter(0, bannersHandler))
        val navigation = getViewModel().navigationLiveData
        val navigationOwner = viewLifecycleOwner
        val navigationHandler = PartnerCodeHandler(this, 4)
        navigation.observe(navigationOwner, ObserverAdapter(0, navigationHandler))
        // itemState is a flow, turned into LiveData so it can use the same observer wiring as the
        // fields above.
        val itemState = getViewModel().itemState.asLiveData()
        val itemStateOwner = viewLifecycleOwner
        val itemStateHandler = PartnerCodeHandler(this, 6)
        itemState.observe(itemStateOwner, ObserverAdapter(0, itemStateHandler))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { StateFlowCollectContinuation(this@ContentWallFragment)() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { showMidnightMadnessHeader() }
        // A plain launch runs regardless of the started state, until the view lifecycle scope is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch { ContentWallCollector(this@ContentWallFragment)(this) }
        val model = getViewModel()
        // viewModelScope is used here, so this work survives view destruction.
        model.viewModelScope.launch { ContentWallViewModelCoroutine(model)() }
        getViewModel().load()
        val consentModel = getViewModel()
        // A multipart form with two parts, whose values are the strings "true" or "false" taken
        // from the two consent checks.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("performance", hasPerformanceCookiesConsent().toString())
            .addFormDataPart("functional", hasFunctionalCookiesConsent().toString())
            .build()
        val single = consentModel.contentRepository.api.updateTrackingConsent(body).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val onSuccess = ResultConsumer(24)
        // Success goes to a plain ResultConsumer, while errors go through the view-model callback.
        val onError = MenuItemClickListener(19, ContentWallViewModelCallback(consentModel, 5))
        val observer = ConsumerSingleObserver(onSuccess, onError)
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Added after subscribe, as in the coupon requests, so the view model can dispose of the
        // consent request.
        consentModel.disposables.add(observer)
        val loadModel = getViewModel()
        loadModel.viewModelScope.launch { ContentWallLoadCoroutine(loadModel)() }
        // lifecycleTracker is shown only after at least one app opening has been counted.
        if (getAppOpeningCount() >= 1) {
            lifecycleTracker.show(this)
        }
    }

    /**
     * Records the tap, opens the share flow for the item, then runs the rating check.
     */
    override fun onItemShareClicked(item: ContentWallItem) {
        val id = item.id ?: ""
        val type = item.type ?: ""
        val title = item.title
        trackContentTap(id, type, "false", title ?: "", null, null, null, null, getCurrentScreenName())
        DialogHelper.shareItem(requireContext(), item)
        showRatingIfNeeded()
    }

    /**
     * Logs the same event name and parameters as onSubscriptionClicked. It opens the configurator
     * directly, without checking adState.
     */
    override fun onDirectSubscriptionClicked() {
        val s = getCurrentScreenName()
        val map = EventTracker.getUserParams()
        map.put("identifier", s)
        EventTracker.trackEvent("cw_did_tap_sales_button_subscription", "h4duvi", map)
        val activity = requireActivity() as BaseNavigationActivity
        val i = BaseNavigationActivity.DEFAULT_VALUE
        activity.openShopifyConfigurator()
    }

    /**
     * Covers a wider action table than onContentItemClicked. An unknown or null action only
     * records the tap and runs the rating check. "direct-subscription" goes through
     * onDirectSubscriptionClicked, so that tap also logs the subscription event. Both
     * "storefinder-teaser" here and "storefinder" there start StoreFinderScreen.
     */
    override fun onActionItemClicked(item: ContentWallItem) {
        val id = item.id ?: ""
        val type = item.type ?: ""
        val title = item.title
        trackContentTap(id, type, "false", title ?: "", null, null, null, null, getCurrentScreenName())
        val action = item.action
        if (action != null) {
            when (action) {
                "friend-referral" -> BaseNavigationActivity.startFriendReferral(requireActivity() as BaseNavigationActivity)
                "subscription-details" -> {
                    // Same lookup as onSubscriptionClicked. A non-SubResponse value would throw at
                    // the cast.
                    val response = getViewModel().adState.value as SubResponse?
                    val subscriptionId = response?.id
                    if (subscriptionId != null) {
                        val activity = requireActivity() as BaseNavigationActivity
                        val screen = SubscriptionDetailsScreen(subscriptionId)
                        val i = BaseNavigationActivity.DEFAULT_VALUE
                        activity.startModularScreen(screen, null)
                    } else {
                        // Without a subscription id this falls back to startWebViewActivity on the
                        // host cast to HomeActivity, rather than the subscription list used by
                        // onSubscriptionClicked.
                        BaseNavigationActivity.`startWebViewActivity$default`(requireActivity() as HomeActivity, null, null, 14)
                    }
                }
                "external-url" -> {
                    // A null open_externally counts as false. Only the in-app path checks
                    // button_url for null; the external path passes it through as is.
                    if (item.open_externally == true) {
                        (requireActivity() as BaseNavigationActivity).openUrl(item.button_url)
                    } else {
                        val buttonUrl = item.button_url
                        if (buttonUrl != null) {
                            ContentActionEvents.sendEvent(this, requireActivity() as BaseNavigationActivity, buttonUrl, null, 6)
                        }
                    }
                }
                "momlife-newsletter" -> (requireActivity() as BaseNavigationActivity).startMomlifeActivity()
                "subscription-overview" -> (requireActivity() as HomeActivity).openSubscriptions()
                "partner-deals" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = PartnerDealsScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                "namefinder" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = DefaultScheme
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                "direct-subscription" -> onDirectSubscriptionClicked()
                "photo-steps" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = PhotoStepsScreen(null)
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                "trial-pack" -> BaseNavigationActivity.openTrialPackConfigurator(requireActivity() as BaseNavigationActivity)
                "storefinder-teaser" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = StoreFinderScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                "baby-buddies" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = BabyBuddiesScreen
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                "namesign" -> {
                    val activity = requireActivity() as BaseNavigationActivity
                    val screen = EmptyPayload.INSTANCE
                    val i = BaseNavigationActivity.DEFAULT_VALUE
                    activity.startModularScreen(screen, null)
                }
                else -> {
                }
            }
        }
        showRatingIfNeeded()
    }

    /**
     * Records the tap with the fixed type "BabyGrowthSlider" and then starts the baby growth
     * activity.
     */
    override fun onSubscriptionOverview(id: String, title: String?) {
        showRatingIfNeeded()
        trackContentTap(id, "BabyGrowthSlider", "false", title, null, null, null, null, getCurrentScreenName())
        startBabyGrowthActivity(requireActivity() as BaseNavigationActivity)
    }

    /**
     * Records the tap and starts SettingsScreen with the item's identifier and flag. It passes
     * settingsLauncher so the result returns to the callback registered in onCreate.
     */
    override fun onSettingsToggled(item: ContentWallItem, enabled: Boolean) {
        showRatingIfNeeded()
        val id = item.id ?: ""
        val type = item.type ?: ""
        val title = item.title
        trackContentTap(id, type, "false", title ?: "", null, null, null, null, getCurrentScreenName())
        val activity = requireActivity() as BaseNavigationActivity
        val screen = SettingsScreen(item.identifier, enabled)
        activity.startModularScreen(screen, settingsLauncher)
    }

    /**
     * Pure pass-through. The title comes before the type here, the reverse of trackBookmark.
     */
    override fun trackUnbookmark(
        id: String?,
        title: String?,
        type: String?,
        flag: String?,
        videoId: String?,
        videoTitle: String?,
        screenName: String?
    ) {
        tracker.trackUnbookmark(id, title, type, flag, videoId, videoTitle, screenName)
    }

    /**
     * Serializes the whole item into the "data" argument and the current screen name into
     * "source_screen". It then adds the detail fragment to container_content_wall_holder through
     * the parent manager. Because add is used rather than replace, this fragment stays underneath,
     * and the back-stack entry lets the back action remove the detail.
     */
    override fun onItemDetailsClicked(item: ContentWallItem) {
        val id = item.id
        val type = item.type
        trackContentTap(id, type ?: "", "false", item.title, null, null, null, null, getCurrentScreenName())
        // The bundle stores this JSON string, so later changes to the item object are not
        // reflected in the detail arguments.
        val json = Gson().toJson(item)
        val sourceScreen = getCurrentScreenName()
        val detailFragment = ContentWallDetailFragment()
        val bundle = Bundle()
        bundle.putString("data", json)
        bundle.putString("source_screen", sourceScreen)
        detailFragment.arguments = bundle
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(R.id.container_content_wall_holder, detailFragment, ContentWallDetailFragment::class.java.name)
        transaction.addToBackStack(ContentWallDetailFragment::class.java.name)
        // commit schedules the transaction asynchronously, so the detail fragment is not yet
        // attached when the counter increments below.
        transaction.commit()
        InteractionCounter.increment()
    }

    /**
     * A null list does nothing. An empty list still opens the dialog, because the list is copied
     * into a new ArrayList and passed on without a size check.
     */
    override fun onAllSubscriptionsReceived(item: ContentWallItem) {
        val allSubscriptions = item.allSubscriptions
        if (allSubscriptions != null) {
            (requireActivity() as BaseNavigationActivity).showShipNowDialog(ArrayList(allSubscriptions))
        }
    }
}
