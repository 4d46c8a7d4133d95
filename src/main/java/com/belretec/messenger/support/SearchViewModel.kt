package com.belretec.messenger.support

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.FindArticlesPostPaging
import com.belretec.messenger.DixaMessenger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The help centre's search (missing from the first commit; written from SearchFragment, which takes
 * the theme, the result pages and the queries that found nothing, and from
 * KnowledgeBaseRepository.findArticles, which pages a query's results). The host fragment keeps it,
 * so the search screen and its parent share one search.
 */
internal class SearchViewModel(
    private val repository: KnowledgeBaseRepository = DixaMessenger.component.knowledgeBaseRepository,
) : ViewModel() {

    /** The brand's colours, from the stored messenger settings. */
    val theme = MessengerTheme(
        ThemeColor(
            repository.settingsRepository.preferences.sharedPreferences.getString("dixa_messenger_theme", null)
                .let { theme -> runCatching { Color.parseColor(theme) }.getOrDefault(DEFAULT_COLOR) }
        )
    )

    /** The latest search: its text and how many articles it finds (-1 when the count failed). */
    private val searches = MutableStateFlow<Pair<String, Int>?>(null)
    private val emptyQueries = MutableSharedFlow<String?>(replay = 1)
    private var searchJob: Job? = null

    /**
     * The pages of results for the latest search. A search that finds nothing gives an empty page
     * without asking again, so its "no results" panel is not hidden by a load that follows it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<ItemUiModel>> = searches
        .filterNotNull()
        .flatMapLatest { (text, found) ->
            if (found == 0) flowOf(PagingData.empty()) else repository.findArticles(text).map { data -> data.map { ItemUiModel(it) } }
        }
        .cachedIn(viewModelScope)

    /** Each query whose search finds no article. */
    val noResults: Flow<String?> = emptyQueries

    /** Starts a search for [text]; a blank text keeps the last results. */
    fun search(text: String) {
        val trimmed = text.trim()
        if (trimmed.isBlank()) return
        searchJob?.cancel()
        if (trimmed == searches.value?.first) return
        searchJob = viewModelScope.launch {
            val found = try {
                countArticles(trimmed)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                -1
            }
            searches.value = trimmed to found
            if (found == 0) emptyQueries.emit(trimmed)
        }
    }

    /** How many articles the search finds for [text]: one result is asked for, the count is read. */
    private suspend fun countArticles(text: String): Int {
        val (sessionToken, companyId, locale) = repository.getSessionInfo()
        return repository.service.searchArticles(
            sessionToken = sessionToken,
            companyId = companyId,
            request = FindArticlesPost(locale, "https://", text).copy(paging = FindArticlesPostPaging(1, 0)),
        ).data.searchArticles.pageInfo.totalCount
    }

    private companion object {
        val DEFAULT_COLOR = Color.parseColor("#3D3D3D")
    }
}

/** A brand colour. */
data class ThemeColor(val value: Int)

/** The messenger's theme as the help centre's screens use it. */
data class MessengerTheme(val primaryColor: ThemeColor)
