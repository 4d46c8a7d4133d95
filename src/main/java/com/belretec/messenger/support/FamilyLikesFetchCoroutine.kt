/*
 * Fetches the family game likes, posting loading true before and false after, and stores the body,
 * or an empty value when it is null, only on successful responses; any thrown error just clears
 * loading.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes.FamilyLikesViewModel

suspend fun FamilyLikesViewModel.fetchFamilyLikes() {
    loadingState.postValue(Event(true))
    try {
        val response = contentRepository.api.getFamilyGameLikes()
        loadingState.postValue(Event(false))
        if (response.raw().isSuccessful)
            likes.value = response.body().orEmpty()
    } catch (e: Throwable) {
        loadingState.postValue(Event(false))
    }
}
