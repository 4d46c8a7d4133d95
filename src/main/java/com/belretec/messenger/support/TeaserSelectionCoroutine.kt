/*
 * Waits 500 ms, then presets a selector from the teaser name and the fragment's is_yes argument.
 * Missing arguments count as false, and other teaser names do nothing.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.runTeaserSelection(teaser: String, fragment: ContentSettingsFragment, args: ScreenBinding) {
    delay(500L)
    when (teaser) {
        "kids-teaser" -> {
            val bundle = fragment.arguments
            val recyclerView = args.horizontalSelector.recyclerView
            if (bundle != null && bundle.getBoolean("is_yes")) {
                recyclerView.scrollToPosition(1)
                recyclerView.smoothScrollBy(1, 0)
            } else {
                recyclerView.scrollToPosition(0)
                recyclerView.smoothScrollBy(1, 0)
            }
        }
        "pregnancy-teaser" -> {
            val bundle = fragment.arguments
            val isYes = bundle != null && bundle.getBoolean("is_yes")
            val selectedIndex = if (isYes) 1 else 0
            // xor 1 flips the index: is_yes true gives 1 and then sets 0, while false sets 1. The
            // same value goes to onSelectorClick.
            val inverted = selectedIndex xor 1
            args.fourthSelector.setValue(inverted)
            args.fourthSelector.onSelectorClick?.onResult(inverted)
        }
    }
}
