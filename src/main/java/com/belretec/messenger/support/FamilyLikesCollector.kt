package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes.FamilyLikesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that collects the likes of the fragment's view model into the list.
 */
fun collectFamilyLikes(
    fragment: FamilyLikesFragment,
    delegate: ListScreenDelegate,
): suspend CoroutineScope.() -> Unit = {
    val model: FamilyLikesViewModel = fragment.viewModel
    model.likes.collect(FlowCollectorAdapter(ValueHandler(delegate, 3, fragment), 5))
}
