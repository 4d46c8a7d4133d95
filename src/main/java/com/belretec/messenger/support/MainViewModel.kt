/*
 * Holds screen state for an article and a dialog in three MutableStateFlows that start at
 * SharedInstances.primary. positiveState moves to LoadedArticle or ErrorResult after a repository
 * load. A failure in article view tracking is logged, not thrown. A dialog press is turned into a
 * result object; for non-positive buttons this reads the first conversation from
 * allConversationsStateHolder.
 */
package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: KnowledgeBaseRepository,
    settingsComponent: LocaleSettings,
    private val navigationRouter: NavigationRouter,
    internal val allConversationsStateHolder: AllConversationsStateHolder,
    private val authRepository: AuthRepository,
    private val socketComponent: SocketComponent
) : ViewModel() {
    internal val settings = settingsComponent.settings
    internal val positiveState = MutableStateFlow<AbstractTag>(SharedInstances.primary)
    internal val articleState = MutableStateFlow<AbstractTag>(SharedInstances.primary)
    internal val dialogState = MutableStateFlow<AbstractTag>(SharedInstances.primary)

    /**
     * Loads only when positiveState holds the initial value or an ErrorResult, so once a
     * LoadedArticle is stored later calls do nothing. A failure stores ErrorResult, which lets the
     * next call retry.
     */
    internal fun refreshIfLoggedIn(articleId: String) {
        with(positiveState.value) {
            if (this == SharedInstances.primary || this is ErrorResult) {
                viewModelScope.launch {
                    positiveState.value = try {
                        LoadedArticle(repository.fetchArticleDetails(articleId))
                    } catch (exception: Exception) {
                        ErrorResult(exception)
                    }
                }
            }
        }
    }

    internal suspend fun sendArticleViewed(article: ArticleDetails) {
        try {
            repository.trackArticleView(article.id, article.title)
        } catch (exception: Exception) {
            MessengerLogger.log("Failed to send article viewed event for id ${article.id}", 2, exception)
        }
    }

    internal suspend fun onDialogButtonClicked(dialogButton: DialogButton): Any {
        if (dialogButton == DialogButton.POSITIVE) {
            return PositiveDialogResult
        }
        // The value read from the wrapped events flow is cast to a list. Its first item, or null
        // when the list is null or empty, goes into NegativeConversation.
        val conversations = firstValue(
            FlowOperator(FlowAdapter(5, allConversationsStateHolder.events), 0)
        ) as List<*>?
        val conversation = conversations?.firstOrNull() as ConversationSummary?
        return NegativeConversation(conversation)
    }

}
