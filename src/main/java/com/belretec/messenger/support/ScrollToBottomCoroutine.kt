/*
 * Waits half a second, then smoothly scrolls the store finder to the bottom of its content.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.delay

internal suspend fun StoreFinderFragment.scrollToBottomCoroutine2() {
    delay(500)
    binding.nestedScrollView.smoothScrollTo(0, binding.content.height)
}
