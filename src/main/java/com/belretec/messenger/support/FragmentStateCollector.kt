/*
 * Collects the fragment view model's state flow into a ContentWallSuspendAction bound to the
 * fragment.
 */
package com.belretec.messenger.support

class FragmentStateCollector(private val fragment: FamilyLikesFragment) {

    suspend fun run() {
        val state = fragment.viewModelHolder.state

        val contentWall = ContentWallSuspendAction(12, fragment)

        state.collectFlow(contentWall)
    }
}
