package com.belretec.messenger.support

/*
 * The help centre's list states (missing from the first commit; written from HelpCenterViewModel,
 * which starts each list at LoadingState and ends it at LoadedState or ErrorState).
 */

/** The list is being fetched. */
object LoadingState : SealedBase()

/** The fetched list, [data]. */
data class LoadedState<T>(val data: T) : SealedBase()
