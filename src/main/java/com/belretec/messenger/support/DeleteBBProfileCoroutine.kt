/*
 * Deletes the profile through the view model's content service when invoked as a suspend function.
 * A successful raw response emits on navigationEvents, and any other response sends the parsed
 * error to editState. Afterwards loading is passed OneShot(false).
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteBBProfileCoroutine(private val viewModel: BBProfilePreviewViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loading = viewModel.loading
        try {
            val response = viewModel.contentRepository.contentService.deleteBBProfile()
            if (response.raw.isSuccessful) {
                viewModel.navigationEvents.emit(Unit)
            } else {
                viewModel.editState.c(OneShot(ErrorParser.parse(response)))
            }
            loading.c(OneShot(false))
        } catch (e: Exception) {
            loading.c(OneShot(false))
            e.printStackTrace()
        }
    }
}
