/*
 * Runs the album join request as a suspend extension on `JoinAlbumViewModel`. It posts a loading
 * event, emits the body on success or posts an error otherwise, and finally posts loading false.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Joins the album with the given code, posting the loading state around the request.
 */
public suspend fun JoinAlbumViewModel.joinAlbum(code: String) {
  _join4.c(Event(true))
  try {
    val response = repository.api.joinAlbum(code)
    if (response.isSuccessful) {
      _navigateToAlbum4.emit(response.body())
    } else {
      val errorMessage = ErrorParser.parse(response)
      errorLiveData.c(Event(errorMessage))
    }
  } catch (e: CancellationException) {
    // Cancellation is rethrown, so in that case the final loading false event is never posted.
    throw e
  } catch (t: Throwable) {
    errorLiveData.c(Event(TypedWrapper(t).value as ApiError))
  }
  _join4.c(Event(false))
}
