package com.belretec.messenger.support

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel

/** Written: the names game's view model, shared with the host activity (MainGameFragment). */
fun MainGameFragment.getViewModel(): GameViewModel = ViewModelProvider(requireActivity())[GameViewModel::class.java]

/**
 * Written: the observer MainGameFragment hands its game state (kind 7), as ObserverDispatcher3's
 * case 7 (out) does: a new, not yet taken, value shows the initial screen again.
 */
class ObserverWrapper(val kind: Int, val target: Any) : Observer<Event<*>> {
    override fun onChanged(value: Event<*>) {
        if (kind == 7 && value.getContentIfNotHandled() != null) {
            (target as MainGameFragment).showInitialScreen()
        }
    }
}
