package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

import android.os.Bundle
import androidx.activity.viewModels
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.MomlifeOverviewFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress

// Written (not in the first commit): the host of the Momlife screens.
// BaseNavigationActivity.startMomlifeActivity opens it for result 4282 (the notifications' Momlife
// button). It shows the newsletter's overview, MomlifeOverviewFragment; a navigation activity, so
// that the screen takes its view model from the graph. It loads the user's billing address
// (MomlifeViewModel), from which the sign-up's address step starts (MomlifeObserver's case 0).
class MomlifeActivity : BaseNavigationActivity() {

    val viewModel: MomlifeViewModel by viewModels()
    var shippingAddress: ShippingAddress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, MomlifeOverviewFragment()).commit()
        }
        viewModel.shippingAddressEvent.observe(this) { event -> (event.take() as ShippingAddress?)?.let { shippingAddress = it } }
        viewModel.loadShippingAddress()
    }
}
