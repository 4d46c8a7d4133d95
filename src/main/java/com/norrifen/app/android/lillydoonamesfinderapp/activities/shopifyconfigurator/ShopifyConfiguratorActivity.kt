package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the subscription configurator.
// BaseNavigationActivity.openShopifyConfigurator opens it with "PickCountryActivityData" (an
// AvailableCountryResponse), for result 4000. It shows an empty container (activity_host) until its
// screen comes into the build.
class ShopifyConfiguratorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
