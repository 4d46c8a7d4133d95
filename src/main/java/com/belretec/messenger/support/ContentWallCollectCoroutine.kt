/*
 * Collects item state until cancelled. Item lists go to setList, loading is ignored, and both
 * no-data and no-network go to processRequestFailure.
 */
package com.belretec.messenger.support

suspend fun ContentWallFragment.collectContentWallItems() {
    viewModel.itemState.collect { notice ->
        when (notice) {
            is ContentItemState.ItemsWithIds -> {
                setList(notice)
            }

            ContentItemState.ItemsLoading -> {
            }

            ContentItemState.NoData -> processRequestFailure()
            ContentItemState.NoNetwork -> processRequestFailure()
        }
    }
}
