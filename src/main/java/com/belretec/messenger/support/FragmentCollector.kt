/*
 * Collects fragment.viewModel.events into a MapperFunction made with 17 and the fragment,
 * suspending while that collection runs.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class FragmentCollector(
    private val fragment: InnovationClubListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(MapperFunction(17, fragment))
    }
}
