package com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.FragmentAnimation
import com.belretec.messenger.support.FurtherFilterFragment
import com.belretec.messenger.support.SwipeFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterFragment

// Written (not in the first commit): the host of the names finder's screens.
// BaseNavigationActivity.openNameFilter opens it with "type" = "filter", for result 113: it shows the
// filter screen, GameFilterFragment, whose rows open their choices over it (openFurtherFilter); a row's
// choices left (FilterClickListener) save the filter (applyFilters), as does leaving the filter
// (GameFilterFragment); the result tells the game. A
// navigation activity, so that its screens' fragments take their view models from the graph. Without a
// type (the names finder's push messages) it shows the names game, SwipeFragment.
class NamesfinderBaseActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (intent.getStringExtra("type") == "filter" && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, GameFilterFragment(), GameFilterFragment.TAG).commitNow()
        } else if (intent.getStringExtra("type") == null && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, SwipeFragment()).commitNow()
        }
    }

    /** A filter row's choices (type 1 origins, 2 first letters, 3 lengths) over the filter screen. */
    fun openFurtherFilter(type: Int) {
        replaceFragment(FurtherFilterFragment().apply { arguments = bundleOf("type" to type) }, "furtherFilter", FragmentAnimation.SLIDE_LEFT_RIGHT)
    }

    /** Back to the filter screen, whose choices are saved as the user's filter; the game loads its names again (result 113). */
    fun applyFilters() {
        // The choices are popped, not backed out of: their system back comes here (FurtherFilterFragment).
        currentFragmentTag = null
        supportFragmentManager.popBackStackImmediate()
        (supportFragmentManager.findFragmentByTag(GameFilterFragment.TAG) as? GameFilterFragment)?.binding?.viewModel?.saveFilters()
        setResult(RESULT_OK)
    }
}
