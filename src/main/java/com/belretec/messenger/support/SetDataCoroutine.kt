/*
 * Stores the given adapter, then fills it from each successful state of data.items and clears
 * isUserRefreshing. Loading and failure states are ignored.
 */
package com.belretec.messenger.support

internal suspend fun ItemContentWallViewModel.setData(data: ContentWallData) {
    this.contentWallAdapter = data.adapter
    data.items.collect{
        when (it) {
            is State.Loading -> {  }
            is State.Failure -> { }
            is State.Success -> {
                contentWallAdapter.setDataList(it.value.getValue())
                this.isUserRefreshing = false
            }
        }
    }
}
