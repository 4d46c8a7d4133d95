package com.norrifen.app.android.lillydoonamesfinderapp.activities.referral

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.FriendReferralMainFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the friend referral.
// BaseNavigationActivity.startFriendReferral opens it with "IS_SHOW_NPS_SURVEY" = false. A navigation
// activity (the screen's listeners cast their host to it, and its view model comes from the graph);
// it shows FriendReferralMainFragment with the intent's extras as its arguments.
class FriendReferralActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = FriendReferralMainFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        }
    }
}
