/*
 * Runs the subscription checkout: it shows a cart fragment first, then swaps in payment or
 * finalized screens when other activities return results. onCreate needs a "data" string extra,
 * parses it into the shared CartViewModel's subscription request, and may seed the selected
 * country and its currency from a serializable extra. Country picks returned later go through the
 * same three view model updates. Each track method sends one fixed event name and location code to
 * EventTracker.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.belretec.messenger.ofs.BaseActivity
import com.belretec.messenger.ofs.CartFragment
import com.belretec.messenger.ofs.CartViewModel
import com.belretec.messenger.ofs.CheckoutFinalizedFragment
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.EventTracker
import com.belretec.messenger.ofs.PaymentFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SubscriptionRequest
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry

/**
 * The checkout shop subscription feature
 */
class CartActivity : BaseActivity() {

    /**
     * A view is stored only when findViewById finds one, so ids that are not found are looked up
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once and keeps it by id
    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun trackCheckoutStep1Entered() {
        val source = "did_enter_configurator_checkout_step1"
        val location = "nxqk6j"
        // Each tracking method passes null first, then its event name and location code.
        analytics.trackEvent(
            null,
            source,
            location
        )
    }

    override fun trackCheckoutStep2Entered() {
        val source = "did_enter_configurator_checkout_step2"
        val location = "a7vopm"
        analytics.trackEvent(
            null,
            source,
            location
        )
    }

    override fun trackOrderOverviewEntered() {
        val source = "did_enter_configurator_order_overview"
        val location = "rjnfiz"
        analytics.trackEvent(
            null,
            source,
            location
        )
    }

    override fun trackConfiguratorFinished() {
        val source = "did_finish_configurator_successfully"
        val location = "k58d6h"
        analytics.trackEvent(
            null,
            source,
            location
        )
    }

    override fun trackOrderButtonPressed() {
        val source = "did_press_configurator_order_button"
        val location = "4y8hb8"
        analytics.trackEvent(
            null,
            source,
            location
        )
    }

    private val analytics = EventTracker()

    private val viewModel: CartViewModel by viewModels()

    override fun onActivityResult(requestCode:Int,
        resultCode:Int,
        data: Intent?,
      ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each of the codes 100, 5002 and 4321 acts only with RESULT_OK. Any other result does
        // nothing beyond the base call.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showFragment(PaymentFragment(), "paymentFragment", BaseActivity.TransitionAnimation.SLIDE_LEFT_RIGHT)
        } else if (requestCode == 5002 && resultCode == RESULT_OK) {
            // A country was picked
            val b = data?.getExtras()
            if (b != null) {
                // Missing extras fall back to Bundle defaults, which are id 0 and a null name and
                // iso.
                val response = AvailableCountryResponse(b.getInt("id"), b.getString("name"), b.getString("iso"))
                viewModel.selectedCountry = response
                // currencyCode is null when the picked country has no iso code.
                viewModel.currencyCode = response.iso?.let(::toCountry)?.currencyCode
                // postValue delivers on the main thread later, so observers see the country after
                // this callback returns.
                viewModel.selectedCountryEvent.postValue(Event(response))
            }
        } else if (requestCode == 4321 && resultCode == RESULT_OK) {
            // The order went through
            trackConfiguratorFinished()
            showFragment(CheckoutFinalizedFragment(), "checkoutFinalized", BaseActivity.TransitionAnimation.SLIDE_BOTTOM_TOP)
        }
    }

    override fun onCreate(b:Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.activity_cart)
        // The casts throw if these layout ids belong to views of other types.
        setupViews(
              findCachedViewById(R.id.fragmentContainer) as FrameLayout,
              findCachedViewById(R.id.progressV) as RelativeLayout,
              findCachedViewById(R.id.flowerI) as RelativeLayout
          )
        val str = getIntent().getStringExtra("data")
        // The !! throws when the starting intent has no data extra, so callers must always supply
        // it.
        viewModel.subscriptionRequest = SubscriptionRequest.from(str!!)
        val countryResponse = getIntent().getSerializableExtra("PickCountryActivityData")
        (if (countryResponse is AvailableCountryResponse) countryResponse else null)?.let { response ->
            viewModel.selectedCountry = response
            viewModel.currencyCode = response.iso?.let(::toCountry)?.currencyCode
            viewModel.selectedCountryEvent.postValue(Event(response))
        }
        // A recreated activity keeps its restored cart fragment.
        if (b == null) {
            val cartFragment = CartFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, cartFragment, cartFragment.tag).i()
        }
    }
}
