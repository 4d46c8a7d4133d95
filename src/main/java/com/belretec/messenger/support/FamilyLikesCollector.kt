package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import com.belretec.messenger.support.ListScreenBinding as ListScreenDelegate
import com.belretec.messenger.support.LikesFlowCollector as FlowCollectorAdapter
import com.belretec.messenger.support.LikesValueHandler as ValueHandler

/**
 * Builds the coroutine that collects the likes of the fragment's view model into the list.
 */
fun collectFamilyLikes(
    fragment: FamilyLikesFragment,
    delegate: ListScreenDelegate,
): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.likes.collect(FlowCollectorAdapter(ValueHandler(delegate, 3, fragment), 5))
}
