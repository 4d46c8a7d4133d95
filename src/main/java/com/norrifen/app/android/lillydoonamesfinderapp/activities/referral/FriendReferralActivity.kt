package com.norrifen.app.android.lillydoonamesfinderapp.activities.referral

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the friend referral.
// BaseNavigationActivity.startFriendReferral opens it with "IS_SHOW_NPS_SURVEY" = false. It shows an
// empty container (activity_host) until its screen comes into the build.
class FriendReferralActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
