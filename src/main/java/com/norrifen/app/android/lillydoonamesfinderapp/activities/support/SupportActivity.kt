package com.norrifen.app.android.lillydoonamesfinderapp.activities.support

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.CustomerCareFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the support screens, which
// BaseNavigationActivity.startSupportActivity opens (the subscriptions' support taps). Its screen is
// customer care (LambdaDispatch case 26 and SupportObserver take CustomerCareFragment's and its
// callback form's host as this class); a navigation activity, as customer care's chat, phone and
// WhatsApp buttons need one.
class SupportActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, CustomerCareFragment()).commit()
        }
    }
}
