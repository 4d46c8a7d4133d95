package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the trial-pack configurator.
// BaseNavigationActivity.openTrialPackConfigurator opens it with "PickCountryActivityData" (an
// AvailableCountryResponse), for result 1992. It shows an empty container (activity_host) until its
// screen comes into the build.
class ShopifyConfiguratorTrialPackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
