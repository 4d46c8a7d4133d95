package com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.ofs.MatchesFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.FavouritesFragment
import com.belretec.messenger.support.SearchPartnerFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the game base. BaseNavigationActivity.openGameBase
// opens it with "position", for result 3009 (the game's menu sheet: 0 favourites, 1 matches, 2 the
// partner search). Position 0 shows the favourites, FavouritesFragment, position 1 the matches,
// MatchesFragment, position 2 the partner search, SearchPartnerFragment. A navigation activity, so that
// its screens' view models come from the graph. Its screens call it as mainActivity(): navigateBack,
// showFragment and refreshEvent (a refresh of the shown screen: the
// matches load on it).
class GameBaseActivity : BaseNavigationActivity() {
    val refreshEvent = MutableLiveData<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        val screen = when (intent.getIntExtra("position", 0)) {
            0 -> FavouritesFragment()
            1 -> MatchesFragment()
            2 -> SearchPartnerFragment()
            else -> null
        }
        if (screen != null && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, screen).commitNow()
        }
        // The shown screen loads its content on the host's refresh, raised here once.
        refreshEvent.value = Unit
    }

    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
