package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.MomlifeOverviewFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the Momlife screens.
// BaseNavigationActivity.startMomlifeActivity opens it for result 4282 (the notifications' Momlife
// button). It shows the newsletter's overview, MomlifeOverviewFragment; a navigation activity, so
// that the screen takes its view model from the graph.
class MomlifeActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, MomlifeOverviewFragment()).commit()
        }
    }
}
