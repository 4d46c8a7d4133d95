package com.belretec.messenger.support

/**
 * Written: the albums list's load state as PhotoStepsAlbumsFragment reads it (the pull-to-refresh
 * spinner, the progress view, and whether the whole list has come).
 */
data class AlbumsListState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val hasReachedEndOfList: Boolean = false
)
