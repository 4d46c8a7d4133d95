/*
 * Sends an article comment and reports its progress on the view model's dialogState flow: first
 * loading, then an ArticleEvent on success or an ErrorResult holding the exception text.
 */
package com.belretec.messenger.support

class ArticleCommentSendCoroutine(
    val repository: MainViewModel,
    val comment: ArticleDetails,
    val articleId: String
) {
    suspend operator fun invoke() {
        with(repository) {
            try {
                dialogState.emit(LoadingResult)
                // Inside with(), this is the view model, so this.repository is the view model's
                // own repository.
                this.repository.submitArticleComment(
                    ArticleCommentRequest(
                        id = comment.id,
                        content = comment.title,
                        articleId = articleId,
                        email = authRepository.currentUser()?.email
                    )
                )
                dialogState.emit(ArticleEvent(articleId))
            } catch (ex: Exception) {
                SdkLogger.log("Failed to send article comment for id " + comment.id, 2, ex)
                dialogState.emit(ErrorResult(ex.toString()))
            }
        }
    }
}
