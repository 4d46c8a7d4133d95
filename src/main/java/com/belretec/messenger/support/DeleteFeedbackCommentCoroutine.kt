/*
 * Deletes a user comment through the view model's API, raising the loading flag first and lowering
 * it after. An unsuccessful HTTP response or a thrown error becomes an ErrorMessage on the error
 * stream, while success refreshes and emits commentDeleted.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel

suspend fun deleteFeedbackComment(viewModel: InnovationClubFeedbackViewModel, commentId: String?) {
    viewModel.loading.c(OneShot(true))
    try {
        val response = viewModel.repository.api.deleteUserComment(commentId)
        if (!response.rawResponse.isSuccessful) {
            val errorMessage = ErrorMapper.fromResponse(response)
            viewModel.error.c(OneShot(errorMessage))
        } else {
            viewModel.refresh(false)
            viewModel.commentDeleted.emit(Unit)
        }
    } catch (th: Throwable) {
        val errorMessage = TypedWrapper(th).value as ErrorMessage
        viewModel.error.c(OneShot(errorMessage))
    }
    viewModel.loading.c(OneShot(false))
}
