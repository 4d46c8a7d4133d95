package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.ConfiguratorShopifyFragment
import com.belretec.messenger.support.IntervalItem
import com.belretec.messenger.support.SizeSelectionItem
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// Written (not in the first commit): the host of the subscription configurator.
// BaseNavigationActivity.openShopifyConfigurator opens it with "PickCountryActivityData" (an
// AvailableCountryResponse), for result 4000. It loads that country's shop into
// ConfiguratorShopifyViewModel (from the graph) and shows its sizes, intervals and price; a tapped
// size opens the quantity picker (ConfiguratorShopifyFragment, which shares the view model), and
// the button orders: the view model answers the shop's hosted checkout, opened as a web page.
// (The tree's other-version pieces of this screen, ConfiguratorUpdater, ConfiguratorOrderConfirmHandler,
// SubscriptionConfiguratorBinding and the Config*View design views, name members this view
// model lacks and stay out.)
class ShopifyConfiguratorActivity : BaseNavigationActivity() {
    val viewModel: ConfiguratorShopifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configurator_shopconfig)
        if (!viewModel.isInitialized) {
            viewModel.isInitialized = true
            val country = intent.getSerializableExtra("PickCountryActivityData") as? AvailableCountryResponse
            viewModel.selectedCountry.value = country?.toCountry() ?: CountryCode.DE
            viewModel.resetSelectionState()
        }
        val intervals = findViewById<ConfigIntervalItemsView>(R.id.intervalItemsView)
        val price = findViewById<TextView>(R.id.priceText)
        findViewById<Button>(R.id.confirmButton).setOnClickListener { viewModel.submitOrder() }
        lifecycleScope.launch { viewModel.mainProductSelection.collect { selection ->
            showSizes(selection?.diapers.orEmpty() + selection?.pants.orEmpty())
        } }
        // A tapped interval is the view model's selectedInterval, shows marked and goes into the order.
        intervals.onItemClicked = { viewModel.selectedInterval.value = it as IntervalItem }
        lifecycleScope.launch { viewModel.intervalOptions.combine(viewModel.selectedInterval) { options, picked ->
            if (picked == null) options else options?.map { it.copy(selected = it.id == picked.id) }
        }.collect { intervals.showIntervals(it) } }
        lifecycleScope.launch { viewModel.priceSummary.collect {
            price.text = getString(R.string.shopconfig_price, it.price, it.regularPrice)
        } }
        lifecycleScope.launch { viewModel.navigationEvents.collect { event ->
            when (val target = event.getContentIfNotHandled()) {
                is NavigationEvent.OpenShopifyCheckout -> openUrl(target.url)
                null -> Unit
            }
        } }
        lifecycleScope.launch { viewModel.errorEvents.collect { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this@ShopifyConfiguratorActivity, it.second, Toast.LENGTH_LONG).show() }
        } }
    }

    /** One row a size: its product and size, and the packs chosen of it; a tap opens the picker. */
    private fun showSizes(items: List<SizeSelectionItem>) {
        val list = findViewById<LinearLayout>(R.id.sizesList)
        list.removeAllViews()
        items.forEach { item ->
            val row = LayoutInflater.from(this).inflate(R.layout.list_item_size_shopconfig, list, false) as TextView
            val product = getString(if (item.mainProductType == ShopifyMainProductType.PANTS) R.string.pants else R.string.diapers)
            row.text = if (item.isSelected) getString(R.string.shopconfig_size_chosen, product, item.productSize, item.selectedQuantity)
            else getString(R.string.shopconfig_size, product, item.productSize)
            row.isSelected = item.isSelected
            row.isEnabled = item.isEnabled
            row.setOnClickListener {
                ConfiguratorShopifyFragment().apply {
                    arguments = bundleOf("PRODUCT_TYPE" to item.mainProductType, "SIZE" to item.productSize, "QUANTITY" to item.selectedQuantity)
                }.show(supportFragmentManager, ConfiguratorShopifyFragment::class.java.name)
            }
            list.addView(row)
        }
    }
}
