package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runTeaserSelection(teaser: String, fragment: ContentWallFragment, args: ScreenBinding) {
    // Waits half a second before touching the list or selector.
    delay(500L)
    when (teaser) {
        "kids-teaser" -> {
            val bundle = fragment.arguments
            val recyclerView = args.teaserList.recyclerView
            // A missing arguments bundle counts the same as "is_yes" false.
            if (bundle != null && bundle.getBoolean("is_yes")) {
                recyclerView.f0(1)
                recyclerView.g0(1, 0, false)
            } else {
                recyclerView.f0(0)
                recyclerView.g0(1, 0, false)
            }
        }
        "pregnancy-teaser" -> {
            val bundle = fragment.arguments
            val isYes = bundle != null && bundle.getBoolean("is_yes")
            val selectedIndex = if (isYes) 1 else 0
            // The selector gets the opposite index: "is_yes" true gives 1, and 1 xor 1 = 0.
            val inverted = selectedIndex xor 1
            args.selector.value = inverted
            args.selector.onSelectorClick?.onResult(inverted)
        }
    }
}
