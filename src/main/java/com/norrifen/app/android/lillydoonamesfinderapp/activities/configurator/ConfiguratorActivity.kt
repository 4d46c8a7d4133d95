/*
 * Runs a four-step subscription configurator inside a pager, for creating a new subscription and
 * for editing an existing one. Page changes keep stateViewModel.currentStep, the tab bar and the
 * bottom navigation on the same step. Launch extras choose the flow: an edit reads the
 * subscription from the "data" extra and loads its configuration at once, while a new subscription
 * first opens the country picker and loads only after a country comes back in onActivityResult.
 * ConfiguratorViewModel supplies loaded data, loading, error and price streams; these are copied
 * into or shown alongside ConfiguratorStateViewModel, whose next, previous, checkout and change
 * events this activity acts on. Every view lookup goes through findViewCached, so init must run
 * after setContentView.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.configurator

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.belretec.messenger.ofs.BaseActivity
import com.belretec.messenger.ofs.BaseFragment
import com.belretec.messenger.ofs.ConfiguratorPagerAdapter
import com.belretec.messenger.ofs.ConfiguratorStateViewModel
import com.belretec.messenger.ofs.ConfirmationFragment
import com.belretec.messenger.ofs.DisplayUtils
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.FirstStepFragment
import com.belretec.messenger.ofs.SecondStepFragment
import com.belretec.messenger.ofs.ThirdStepFragment
import com.belretec.messenger.ofs.formatPrice
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.configurator.vm.ConfiguratorViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubDetailsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LillTabNavigation
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager

class ConfiguratorActivity : BaseActivity() {

    companion object {
        /**
         * Used as the first pager page when the intent carries no "step", and as the suffix of the
         * once-per-session tracking key.
         */
        const val DEFAULT_STEP = 0
    }

    /**
     * Copy of the "isNewSub" extra, set in onCreate; it decides whether the 5002 result branch
     * tracks step one.
     */
    var newSubscription = false
    val configuratorViewModel by viewModels<ConfiguratorViewModel>()
    val stateViewModel by viewModels<ConfiguratorStateViewModel>()
    /**
     * Filled lazily by findViewCached and kept for the life of the activity, so a view is resolved
     * by findViewById at most once after it is first found.
     */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Only three request codes are handled; any other code is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // On RESULT_OK this submits the request built from the current state, with the
            // selected country's response, or null if none was chosen.
            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    submitSubscription(
                        stateViewModel.buildSubscriptionRequest(),
                        stateViewModel.selectedCountry.value?.content
                    )
                }
            }

            5002 -> {
                // A canceled result (0) closes the configurator.
                if (resultCode == 0) {
                    finish()
                } else {
                    val extras = data?.extras
                    // Both checks are needed. Another non-zero code or a missing extras bundle
                    // skips the country update, but the tracking below still runs.
                    if (resultCode == Activity.RESULT_OK && extras != null) {
                        val result = extras.getString("iso")
                        // A missing "iso" extra falls back to "DE". The configuration is then
                        // reloaded for that country with the current subscription id, which is
                        // null when no details are set yet.
                        stateViewModel.countryIso = result ?: "DE"

                        configuratorViewModel.loadConfiguration(
                            stateViewModel.countryIso,
                            stateViewModel.subscriptionDetails?.id
                        )

                        // postValue delivers the event on the main thread later, so
                        // selectedCountry observers see the new country after this method returns.
                        // The cast to a non-null type throws when the extra is missing or holds
                        // another type.
                        stateViewModel.selectedCountry.postValue(
                            Event(extras.getSerializable("PickCountryActivityData") as AvailableCountryResponse)
                        )
                    }

                    if (newSubscription) {
                        // Tracked at most once per session
                        val oncePerSession =
                            ConfiguratorActivity::class.simpleName + DEFAULT_STEP
                        if (!NorrifenApp.trackedEvents.contains(oncePerSession)) {
                            trackEvent(null, "did_enter_configurator_step1", "ewcbx6")
                            NorrifenApp.trackedEvents.add(oncePerSession)
                        }
                    }
                }
            }

            6143 -> {
                // Forwards the outcome to this activity's caller: no redirect, an empty redirect
                // URL, and isSubscriptionCreated copied from the returned data. That flag is false
                // when the data or the extra is absent.
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent()
                    intent.putExtra("redirect", false)
                    intent.putExtra("redirectUrl", "")
                    intent.putExtra(
                        "isSubscriptionCreated",
                        data?.getBooleanExtra("isSubscriptionCreated", false) ?: false
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configurator)
        // Clearing the shared set here restarts once-per-session tracking for every new instance
        // of this activity.
        NorrifenApp.trackedEvents.clear()
        newSubscription = intent.getBooleanExtra("isNewSub", false)

        // The assignment replaces the existing flags, so strike-through becomes the only paint
        // flag on both regular-price labels.
        findViewCached<TextView>(R.id.price_regular).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        findViewCached<TextView>(R.id.price_edit_regular).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // init runs after setContentView because every findViewCached call in it needs the
        // inflated layout.
        init()
    }

    fun init() {

        // Read for both flows; the edit branch below reads the same extra again.
        stateViewModel.couponCode = intent.getStringExtra("coupon_code")

        if (!intent.getBooleanExtra("isNewSub", false)) {

            val stringExtra = intent.getStringExtra("data")
            // In the edit flow the subscription arrives as a string and is parsed by
            // SubDetailsResponse.from. A null result closes the activity.
            val data = SubDetailsResponse.from(stringExtra)

            if (null != data) {
                // This step becomes the first page shown, because the pager's currentItem is set
                // from currentStep further down.
                val step = intent.getIntExtra("step", DEFAULT_STEP)

                stateViewModel.currentStep = step
                stateViewModel.isNewSubscription = false
                stateViewModel.subscriptionDetails = data
                // Falls back to DE when the subscription has no shipping address, country or iso.
                // The selected country below uses the same fallback, so the two always agree.
                stateViewModel.countryIso =
                    (data.shipping_address?.country?.iso ?: CountryCode.DE.code)
                stateViewModel.couponCode = intent.getStringExtra("coupon_code")
                // setValue updates at once, so the country is already present when prices and
                // navigation are first computed below.
                stateViewModel.selectedCountry.setValue(
                    Event(
                        AvailableCountryResponse(
                            null,
                            null,
                            data.shipping_address?.country?.iso ?: CountryCode.DE.code
                        )
                    )
                )
            } else {
                finish()
            }
        }

        val rootView = findViewCached<RelativeLayout>(R.id.rootView)
        val progressView = findViewCached<View>(R.id.progressView)
        val flowerView = findViewCached<ImageView>(R.id.flower)

        setupLoadingView(rootView, progressView, flowerView)

        // Each navigation button gets half of the screen width left after subtracting dpToPx(48).
        // On a 1080 px screen where dpToPx returns 144, each button is (1080 - 144) / 2 = 468 px
        // wide.
        val sizeWidth = ((DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(
            48.0f,
            this
        )) / 2f).toInt()

        val buttonBackNew = findViewCached<RelativeLayout>(R.id.buttonBack_new)
        val newWidthBackButton = buttonBackNew.layoutParams
        newWidthBackButton.width = sizeWidth
        // Assigning layoutParams back is what asks the view to lay out again with the new width;
        // changing the width field alone does not.
        buttonBackNew.layoutParams = newWidthBackButton
        buttonBackNew.invalidate()

        val buttonNextNew = findViewCached<RelativeLayout>(R.id.buttonNext_new)
        val newWidth = buttonNextNew.layoutParams
        newWidth.width = sizeWidth
        buttonNextNew.layoutParams = newWidth
        buttonNextNew.invalidate()

        // Picks one of the two bottom bars. New subscriptions get back and next buttons; edits get
        // arrows plus a save button that submits straight away.
        if (stateViewModel.isNewSubscription) {

            findViewCached<View>(R.id.newSubNavigationHolder).visibility =
                View.VISIBLE
            findViewCached<View>(R.id.editSubNavigationHolder).visibility =
                View.GONE

            hideBackButton()
            setNextButtonDisabled(false)

            // Moves one page relative to currentStep, which onPageSelected keeps equal to the page
            // shown.
            findViewCached<RelativeLayout>(R.id.buttonBack_new).setOnClickListener {
                findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                    stateViewModel.currentStep - 1
            }
            findViewCached<RelativeLayout>(R.id.buttonNext_new).setOnClickListener {
                findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                    stateViewModel.currentStep + 1
            }
        } else {
            findViewCached<View>(R.id.newSubNavigationHolder).visibility =
                View.GONE
            findViewCached<View>(R.id.editSubNavigationHolder).visibility =
                View.VISIBLE

            findViewCached<RelativeLayout>(R.id.buttonBack_edit).setOnClickListener {
                findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                    stateViewModel.currentStep - 1
            }
            findViewCached<Button>(R.id.saveButton).setOnClickListener {
                submitSubscription(
                    stateViewModel.buildSubscriptionRequest(),
                    stateViewModel.selectedCountry.value?.content
                )
            }

            findViewCached<RelativeLayout>(R.id.buttonNext_edit).setOnClickListener {
                findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                    stateViewModel.currentStep + 1
            }
        }

        // Order matters: positions 0 to 3 in updateNavigation refer to these four fragments in
        // this order.
        val items = arrayListOf<BaseFragment>(
            FirstStepFragment(),
            SecondStepFragment(),
            ThirdStepFragment(),
            ConfirmationFragment()
        )

        findViewCached<NonSwipeableViewPager>(R.id.mainPager).adapter =
            ConfiguratorPagerAdapter(
                supportFragmentManager,
                items
            )

        // A limit of 4 covers all three other pages, so every step fragment stays alive while the
        // user moves between them.
        findViewCached<NonSwipeableViewPager>(R.id.mainPager).offscreenPageLimit = 4

        findViewCached<NonSwipeableViewPager>(R.id.mainPager).b(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps currentStep, the selected tab and the navigation bar on the same page after
            // each change.
            override fun onPageSelected(position: Int) {
                stateViewModel.currentStep = position
                findViewCached<LillTabNavigation>(R.id.tabLayout).selectTab(position)
                updateNavigation(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Setting currentItem may not trigger onPageSelected when that page is already current, as
        // with step 0. The tab and navigation are therefore also set explicitly below.
        findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
            stateViewModel.currentStep

        findViewCached<LillTabNavigation>(R.id.tabLayout).selectTab(stateViewModel.currentStep)

        updateNavigation(stateViewModel.currentStep)

        // Loaded product info is copied into the state model, where updatePrice reads the price
        // floor.
        configuratorViewModel.productInfo.observe(this) {
            stateViewModel.productInfo.value = it
        }

        configuratorViewModel.isLoading.observe(this) {
            progressView.visibility = if (it) View.VISIBLE else View.GONE
        }

        configuratorViewModel.subscriptionDetails.observe(this) {
            stateViewModel.subscriptionDetails = it
        }

        // Any error emission shows the error screen. Its retry button below hides it and reloads
        // the same country and subscription.
        configuratorViewModel.error.observe(this) {
            findViewCached<CustomErrorScreen>(R.id.errorScreen).visibility = View.VISIBLE
        }

        // A finished update closes the configurator with RESULT_OK and no data.
        configuratorViewModel.subscriptionUpdated.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Three streams feed updatePrice, so the label shows whichever price was emitted last,
        // raised to the product's floor.
        configuratorViewModel.subscriptionPrice.observe(this) {
            updatePrice(it)
        }

        stateViewModel.selectedPrice.observe(this) {
            updatePrice(
                it
            )
        }

        stateViewModel.upsellPrice.observe(this) {
            updatePrice(
                it
            )
        }

        // Next and previous events step from currentStep, just as the buttons do.
        stateViewModel.nextStep.observe(this) {
            findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                stateViewModel.currentStep + 1
        }

        // Only a true emission refreshes the navigation; false is ignored.
        stateViewModel.selectionChanged.observe(this) {
            if (it) {
                updateNavigation(stateViewModel.currentStep)
            }
        }

        stateViewModel.previousStep.observe(this) {
            findViewCached<NonSwipeableViewPager>(R.id.mainPager).currentItem =
                stateViewModel.currentStep - 1
        }

        // Checkout uses the same submit path as the save button and the request-code 7 result.
        stateViewModel.checkoutRequested.observe(this) {
            submitSubscription(
                stateViewModel.buildSubscriptionRequest(),
                stateViewModel.selectedCountry.value?.content
            )
        }

        stateViewModel.namesChanged.observe(this) {
            updateNavigation(stateViewModel.currentStep)
        }

        stateViewModel.productsChanged.observe(this) {
            updateNavigation(stateViewModel.currentStep)
        }

        stateViewModel.planChanged.observe(this) {
            updateNavigation(stateViewModel.currentStep)
        }

        // Both toolbar icons and the close card behave like a back press.
        findViewCached<LilToolbar>(R.id.toolbar).setLeftClickListener {
            onBackPressed()
        }

        findViewCached<LilToolbar>(R.id.toolbar).setRightClickListener {
            onBackPressed()
        }

        findViewCached<CustomErrorScreen>(R.id.errorScreen).setRetryClickListener {
            findViewCached<CustomErrorScreen>(R.id.errorScreen).visibility = View.GONE
            configuratorViewModel.loadConfiguration(
                stateViewModel.countryIso,
                stateViewModel.subscriptionDetails?.id
            )
        }

        findViewCached<CardView>(R.id.closeIcon).setOnClickListener {
            onBackPressed()
        }

        // A new subscription loads nothing here; its first load happens in the 5002 result branch
        // once a country iso arrives. An edit loads at once for the country set above.
        if (intent.getBooleanExtra("isNewSub", false)) {
            trackEvent(
                null, "did_enter_configurator_country_picker",
                "llyucw"
            )
            openCountryPicker(Activity.RESULT_OK, null, null)
        } else {
            configuratorViewModel.loadConfiguration(
                stateViewModel.countryIso,
                stateViewModel.subscriptionDetails?.id
            )
        }
    }

    /**
     * Passing true switches the new-flow next button to the confirm label with no icon, as used on
     * the last page. Passing false restores the icon and the "next" label.
     */
    fun updateNextButton(disabled: Boolean) {

        if (disabled) {
            findViewCached<ImageView>(R.id.buttonNextIcon_new).visibility =
                View.GONE

            findViewCached<TextView>(R.id.buttonNextText_new).text =
                resources.getString(
                    R.string.norrifen_app_configurator_step4_confirm_button
                )
        } else {
            findViewCached<ImageView>(R.id.buttonNextIcon_new).visibility =
                View.VISIBLE

            findViewCached<TextView>(R.id.buttonNextText_new).text =
                resources.getString(
                    R.string.next
                )
        }
    }

    fun updateNavigation(position: Int) {
        if (stateViewModel.isNewSubscription
        ) {
            when (position) {
                0 -> {
                    // The blocker is removed once enough items are chosen. With requiredCount 3,
                    // selecting 3 passes true and hides the overlay, while selecting 2 keeps it
                    // shown.
                    setNextButtonDisabled(
                        stateViewModel.selectedCount() >= stateViewModel.requiredCount()
                    )
                    updateNextButton(false)
                    hideBackButton()
                }

                1 -> {
                    // With two selection groups, selectionIndex 1 checks the first group's counts
                    // and any other index checks the second group's. Here the counts must match
                    // exactly, unlike the >= test on page 0.
                    if (stateViewModel.hasMultipleSelections) {
                        if (stateViewModel.selectionIndex == 1) {
                            setNextButtonDisabled(
                                stateViewModel.firstSelectedCount == stateViewModel.firstRequiredCount
                            )
                        } else {
                            setNextButtonDisabled(
                                stateViewModel.secondSelectedCount == stateViewModel.secondRequiredCount
                            )
                        }
                    } else {
                        setNextButtonDisabled(
                            stateViewModel.firstSelectedCount == stateViewModel.firstRequiredCount
                        )
                    }
                    updateNextButton(false)
                    showBackButton()
                }

                // Pages 2 and 3 never block the next button; page 3 also switches it to the
                // confirm label.
                2 -> {
                    setNextButtonDisabled(true)
                    updateNextButton(false)
                    showBackButton()
                }

                3 -> {
                    setNextButtonDisabled(true)
                    updateNextButton(true)
                    showBackButton()
                }
            }
        } else {

            // The edit flow has no blocker. It only hides the arrow and disables the button that
            // would move outside pages 0 to 3.
            when (position) {
                0 -> {
                    findViewCached<RelativeLayout>(R.id.backArrow).visibility = View.GONE
                    findViewCached<RelativeLayout>(R.id.forwardArrow).visibility =
                        View.VISIBLE

                    findViewCached<RelativeLayout>(R.id.buttonBack_edit).isEnabled = false
                    findViewCached<RelativeLayout>(R.id.buttonNext_edit).isEnabled = true
                }

                3 -> {
                    findViewCached<RelativeLayout>(R.id.backArrow).visibility = View.VISIBLE
                    findViewCached<RelativeLayout>(R.id.forwardArrow).visibility = View.GONE

                    findViewCached<RelativeLayout>(R.id.buttonBack_edit).isEnabled = true
                    findViewCached<RelativeLayout>(R.id.buttonNext_edit).isEnabled = false
                }

                else -> {
                    findViewCached<RelativeLayout>(R.id.backArrow).visibility = View.VISIBLE
                    findViewCached<RelativeLayout>(R.id.forwardArrow).visibility =
                        View.VISIBLE

                    findViewCached<RelativeLayout>(R.id.buttonBack_edit).isEnabled = true
                    findViewCached<RelativeLayout>(R.id.buttonNext_edit).isEnabled = true
                }
            }
        }
    }

    /**
     * Prices are in hundredths and are first raised to the product's subscription price. For
     * example, a price of 1999 with a subscription_price of 2499 becomes 2499 and shows as 24.99,
     * formatted for the selected country, or for DE when none is set.
     */
    fun updatePrice(price: Double) {
        var price = price

        // Stays 0 when product info or its subscription price is missing, so no floor applies to
        // non-negative prices.
        var detailsPrice = 0.0

        stateViewModel.productInfo.value?.content?.subscription_price?.let {
            detailsPrice = it.toDouble()
        }

        // The product's subscription price is the lower bound
        if (price < detailsPrice) {
            price = detailsPrice
        }

        val value = price / 100

        val country =
            stateViewModel.selectedCountry.value?.content?.iso?.toCountry() ?: CountryCode.DE

        val levelPrice = value.formatPrice(country)

        findViewCached<TextView>(R.id.price_edit).text = levelPrice
        findViewCached<TextView>(R.id.price_new).text = levelPrice
    }

    /**
     * With the back button gone, the next button's margins are zeroed so no gap is left for it.
     * The cast requires buttonNext_new to sit in a ConstraintLayout.
     */
    fun hideBackButton() {
        findViewCached<RelativeLayout>(R.id.buttonBack_new).visibility = View.GONE
        val layoutParams =
            findViewCached<RelativeLayout>(R.id.buttonNext_new).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        findViewCached<RelativeLayout>(R.id.buttonNext_new).layoutParams =
            layoutParams
    }

    fun showBackButton() {

        findViewCached<RelativeLayout>(R.id.buttonBack_new).visibility = View.VISIBLE

        val layoutParams =
            findViewCached<RelativeLayout>(R.id.buttonNext_new).layoutParams as ConstraintLayout.LayoutParams
        // densityDpi / 160 is the dp scale factor. At 480 dpi the margins are 3 × 8 = 24 px on the
        // left and 3 × 16 = 48 px on the right.
        layoutParams.setMargins(
            (resources.displayMetrics.densityDpi.toFloat() / 160 * 8.0f).toInt(),
            0,
            (resources.displayMetrics.densityDpi.toFloat() / 160 * 16.0f).toInt(),
            0
        )
        findViewCached<RelativeLayout>(R.id.buttonNext_new).layoutParams =
            layoutParams
    }

    // Hides the overlay that blocks the next button when isDisabled is true
    fun setNextButtonDisabled(isDisabled: Boolean) {
        findViewCached<View>(R.id.nextButtonDisabler_new).visibility =
            if (isDisabled) View.GONE else View.VISIBLE
    }

    /**
     * Looks a view up once and then serves it from viewCache. Only found views are stored, so an
     * id missing from the layout is searched again on every call. The cast is unchecked, so a
     * wrong type argument fails where the caller uses the view, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }
}
