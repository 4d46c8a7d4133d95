/*
 * Suspends while collecting the fragment's sub-list flow, passing each emitted value through a
 * CollectorAdapter to a fragment callback created with case 1.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist.SubListViewModel

class SubListLoadCoroutine(val fragment: SubListFragment) {
    suspend operator fun invoke() {
        val model: SubListViewModel = fragment.viewModel
        val callback = SubListFragmentCallback(fragment, 1)
        model.listFlow.collect(CollectorAdapter(callback, 5))
    }
}
