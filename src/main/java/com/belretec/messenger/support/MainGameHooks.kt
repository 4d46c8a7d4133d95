package com.belretec.messenger.support

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel

/** Written: the names game's view model, shared with the host activity (MainGameFragment). */
fun MainGameFragment.getViewModel(): GameViewModel = ViewModelProvider(requireActivity())[GameViewModel::class.java]

/**
 * Written: the observer MainGameFragment hands its game state (kind 7): a newly loaded game shows
 * the swipe screen, once, unless it already stands in the container.
 */
class ObserverWrapper(val kind: Int, val target: Any) : Observer<Event<*>> {
    override fun onChanged(value: Event<*>) {
        val fragment = target as MainGameFragment
        if (value.getContentIfNotHandled() != null &&
            fragment.childFragmentManager.fragments.none { it is SwipeFragment }
        ) {
            fragment.showScreen(fragment.tutorialIndex)
        }
    }
}
