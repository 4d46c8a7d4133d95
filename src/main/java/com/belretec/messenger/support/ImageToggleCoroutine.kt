/*
 * Waits one second, then shows the badge and grid and hides the title. If the coroutine is
 * cancelled during the wait, none of these changes are applied.
 */
package com.belretec.messenger.support

import android.view.View

import kotlinx.coroutines.delay

suspend fun VideoFragment.toggleImages() {
    delay(1000)
    with(binding) {
        badge.visibility = View.VISIBLE
        title.visibility = View.GONE
        grid.visibility = View.VISIBLE
    }
}
