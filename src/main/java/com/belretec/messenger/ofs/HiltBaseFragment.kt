package com.belretec.messenger.ofs

import android.os.SystemClock
import com.belretec.messenger.support.InjectedBaseFragment
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity

// Written (not in the first commit): the base of the names finder's game-base screens (MatchesFragment):
// the app's fragment base (its view models come from the graph), a guard against double taps and the
// host, GameBaseActivity, as mainActivity().
abstract class HiltBaseFragment : InjectedBaseFragment() {

    fun mainActivity(): GameBaseActivity = requireActivity() as GameBaseActivity

    companion object {
        private const val CLICK_INTERVAL_MS = 500L
        private var lastClick = -CLICK_INTERVAL_MS

        /** False for a tap that comes within half a second of the last accepted one. */
        fun isClickPossible(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick < CLICK_INTERVAL_MS && lastClick >= 0) return false
            lastClick = now
            return true
        }
    }
}
