package com.belretec.messenger.support

import android.graphics.Color
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.messenger.DixaMessenger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A help-centre article (missing from the first commit; written from ArticleDetailsFragment, which
 * loads an article, closes through `navigation` and styles its header from `appearance`, and from
 * KnowledgeBaseRepository's article calls): the article, the reader's feedback and comment, each with
 * its load state, and the screen's navigation events.
 */
class ArticleDetailsViewModel internal constructor(
    private val repository: KnowledgeBaseRepository = DixaMessenger.component.knowledgeBaseRepository,
) : ViewModel() {

    val appearance = ArticleAppearance(
        repository.settingsRepository.preferences.sharedPreferences.getString("dixa_messenger_theme", null)
            .let { theme -> runCatching { Color.parseColor(theme) }.getOrDefault(DEFAULT_COLOR) }
    )

    private val _article = MutableStateFlow<ArticleState<ArticleDetails>>(ArticleState.Idle)
    private val _feedback = MutableStateFlow<ArticleState<ArticleFeedbackPost.Reaction>>(ArticleState.Idle)
    private val _comment = MutableStateFlow<ArticleState<String>>(ArticleState.Idle)
    private val _events = MutableSharedFlow<ArticleNavigationEvent>(extraBufferCapacity = 1)

    val article: StateFlow<ArticleState<ArticleDetails>> = _article
    val feedback: StateFlow<ArticleState<ArticleFeedbackPost.Reaction>> = _feedback
    val comment: StateFlow<ArticleState<String>> = _comment
    val events: SharedFlow<ArticleNavigationEvent> = _events

    val navigation = ArticleNavigation(_events)

    /** Loads the article, then counts the reader's view of it. */
    fun loadArticle(articleId: String) {
        if (_article.value is ArticleState.Loaded) return
        _article.value = ArticleState.Loading
        viewModelScope.launch {
            _article.value = attempt { repository.getArticleDetails(articleId) }
            val loaded = _article.value as? ArticleState.Loaded ?: return@launch
            attempt { repository.trackArticleView(articleId, loaded.data.title) }
        }
    }

    /** Sends whether the article helped; each article takes one answer. */
    fun sendFeedback(reaction: ArticleFeedbackPost.Reaction) {
        val details = (_article.value as? ArticleState.Loaded)?.data ?: return
        if (_feedback.value is ArticleState.Loading || _feedback.value is ArticleState.Loaded) return
        _feedback.value = ArticleState.Loading
        viewModelScope.launch {
            _feedback.value = attempt {
                repository.submitArticleFeedback(ArticleFeedbackRequest(details.id, details.title, reaction))
                reaction
            }
        }
    }

    /** Sends the reader's comment; a blank comment is not sent. */
    fun sendComment(text: String) {
        val details = (_article.value as? ArticleState.Loaded)?.data ?: return
        if (text.isBlank() || _comment.value is ArticleState.Loading) return
        _comment.value = ArticleState.Loading
        viewModelScope.launch {
            _comment.value = attempt {
                repository.submitArticleComment(ArticleCommentRequest(details.id, details.title, text.trim(), null))
                text.trim()
            }
        }
    }

    private suspend fun <T> attempt(block: suspend () -> T): ArticleState<T> = try {
        ArticleState.Loaded(block())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        MessengerLogger.log("Failed to reach the help centre", Log.ERROR, e)
        ArticleState.Failed(e)
    }

    private companion object {
        val DEFAULT_COLOR = Color.parseColor("#3D3D3D")
    }
}

/** A request's state on the article screen. */
sealed class ArticleState<out T> {
    object Idle : ArticleState<Nothing>()
    object Loading : ArticleState<Nothing>()
    data class Loaded<T>(val data: T) : ArticleState<T>()
    data class Failed(val error: Throwable) : ArticleState<Nothing>()
}

/** Where the article screen goes next. */
enum class ArticleNavigationEvent { CLOSE, CONTACT }

/** The article screen's navigation: its commands become events that the screen carries out. */
class ArticleNavigation(private val events: MutableSharedFlow<ArticleNavigationEvent>) {
    fun close() {
        events.tryEmit(ArticleNavigationEvent.CLOSE)
    }

    /** Back to the chat's front page, where a conversation starts. */
    fun contact() {
        events.tryEmit(ArticleNavigationEvent.CONTACT)
    }
}

/** The header's style: the brand colour behind it. */
data class HeaderStyle(val backgroundColor: Int)

/** How the article screen looks. */
class ArticleAppearance(primaryColor: Int) {
    val headerStyle = HeaderStyle(primaryColor)
}
