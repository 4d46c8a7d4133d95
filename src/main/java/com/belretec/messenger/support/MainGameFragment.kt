/*
 * Hosts the names-finder game screen. It inflates the game layout, adds one child screen into
 * R.id.container on a first start, and observes the view model's game state through an
 * ObserverWrapper tied to the view lifecycle.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

public class MainGameFragment : InjectedBaseFragment() {

    public final val tutorialIndex: Int = 1

    public fun showInitialScreen() {
        // While the stored tutorial_shown flag reads true, the flag is cleared and screen 0 is
        // shown once; after that, tutorialIndex is used.
        if (PreferenceStore.getPref(true, "tutorial_shown") as Boolean) {
            PreferenceStore.putPref(false, "tutorial_shown")
            showScreen(0)
        } else {
            showScreen(tutorialIndex)
        }
    }

    public fun showScreen(index: Int) {
        // Only index 1 maps to SwipeFragment; every other index, 0 included, gives
        // NamesfinderIntroFragment.
        val screen: Fragment = if (index == tutorialIndex) SwipeFragment() else NamesfinderIntroFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.container, screen, screen.tag)
        transaction.commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The child fragment manager restores its children after recreation, so adding a screen
        // only on a fresh start avoids stacking a second one.
        if (savedInstanceState == null) {
            showInitialScreen()
        }
        val vm = getViewModel()
        vm.gameState.observe(viewLifecycleOwner, ObserverWrapper(7, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_namesfinder_game, container, false)
    }
}
