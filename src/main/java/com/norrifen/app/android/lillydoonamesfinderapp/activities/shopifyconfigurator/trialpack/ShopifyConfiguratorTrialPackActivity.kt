package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.support.BaseNavigationActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import kotlinx.coroutines.launch

// Written (not in the first commit): the host of the trial-pack configurator.
// BaseNavigationActivity.openTrialPackConfigurator opens it with "PickCountryActivityData" (an
// AvailableCountryResponse), for result 1992. It loads the shop's trial packs into
// ConfiguratorShopifyTrialPackViewModel (from the graph), one row a size with the first chosen; a
// tapped row chooses that size, and the button orders it: the shop's hosted checkout opens as a
// web page. (The tree's other-version pieces of this screen, TrialPack*/ShopifyTrialPack* and
// ActivityPreDrawListener, name members this view model lacks and stay out.)
class ShopifyConfiguratorTrialPackActivity : BaseNavigationActivity() {
    val trialPackViewModel: ConfiguratorShopifyTrialPackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trial_pack_shopconfig)
        if (savedInstanceState == null) {
            val country = intent.getSerializableExtra("PickCountryActivityData") as? AvailableCountryResponse
            trialPackViewModel.countryCode.value = country?.toCountry() ?: CountryCode.DE
            trialPackViewModel.reset()
        }
        val order = findViewById<Button>(R.id.confirmButton)
        order.setOnClickListener { trialPackViewModel.submitOrder() }
        lifecycleScope.launch { trialPackViewModel.ready.collect { order.isEnabled = it } }
        lifecycleScope.launch { trialPackViewModel.displayItems.collect { items ->
            val list = findViewById<LinearLayout>(R.id.sizesList)
            list.removeAllViews()
            items.orEmpty().forEach { item ->
                val row = LayoutInflater.from(this@ShopifyConfiguratorTrialPackActivity)
                    .inflate(R.layout.list_item_size_shopconfig, list, false) as TextView
                val product = getString(if (item.type == ShopifyMainProductType.PANTS.type) R.string.pants else R.string.diapers)
                row.text = getString(R.string.shopconfig_size, product, item.size)
                row.isSelected = item.isSelected
                row.setOnClickListener { trialPackViewModel.selectSize(item.size) }
                list.addView(row)
            }
        } }
        lifecycleScope.launch { trialPackViewModel.navigationEvents.collect { event ->
            if (event is ShopifyCheckoutResponse) openUrl(event.checkout_url)
        } }
    }
}
