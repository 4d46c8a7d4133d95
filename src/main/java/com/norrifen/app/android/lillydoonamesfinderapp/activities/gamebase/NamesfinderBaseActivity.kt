package com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.SwipeFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterFragment

// Written (not in the first commit): the host of the names finder's screens.
// BaseNavigationActivity.openNameFilter opens it with "type" = "filter", for result 113: it shows the
// filter screen, GameFilterFragment. A navigation activity, so that its screens' fragments take their
// view models from the graph. Without a type (the names finder's push messages) it shows the names
// game, SwipeFragment.
class NamesfinderBaseActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (intent.getStringExtra("type") == "filter" && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, GameFilterFragment()).commitNow()
        } else if (intent.getStringExtra("type") == null && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, SwipeFragment()).commitNow()
        }
    }
}
