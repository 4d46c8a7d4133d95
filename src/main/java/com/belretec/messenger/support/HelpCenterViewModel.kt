package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.belretec.messenger.support.CategoryListItem as CategoryItem
import com.belretec.messenger.support.ChatStateCollector as CollectorCoroutine
import com.belretec.messenger.support.MessengerLogger as Logger2

internal class HelpCenterViewModel(
    val repository: KnowledgeBaseRepository,
    settingsComponent: LocaleSettings,
    val navigationRouter: NavigationRouter,
    val socketComponent: SocketComponent
) : ViewModel() {
    val categoriesState = MutableStateFlow<SealedBase>(LoadingState)
    val articlesState = MutableStateFlow<SealedBase>(LoadingState)
    val settings = settingsComponent.settings

    /**
     * The overview's view models come from its default factory: the parts are the help centre's Koin
     * definitions (knowledgeBaseModule), which the overview loads before it first reads the model.
     */
    constructor() : this(koinApp.koin.get(), koinApp.koin.get(), koinApp.koin.get(), koinApp.koin.get())

    /** What the overview shows beside its lists: the footer's note. */
    val configuration = HelpCenterConfiguration(note = null)

    /** The articles the help centre suggests, as the overview's rows (none when the fetch failed). */
    val suggestedArticles: StateFlow<List<OverviewRow>> = flow {
        @Suppress("UNCHECKED_CAST")
        val suggested = (suggestArticles() as? LoadedState<List<ArticleListItem>>)?.data.orEmpty()
        emit(suggested.map { ArticleRowItem(it, false, ::navigateToArticleDetails, 0) })
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** The categories with their articles, each time the list is loaded or changed (opened, more loaded). */
    @Suppress("UNCHECKED_CAST")
    val categories: Flow<List<CategoryItem>> =
        articlesState.filterIsInstance<LoadedState<*>>().map { it.data as List<CategoryItem> }

    /** Opens or closes a category. */
    fun toggleSection(category: CategoryItem) {
        viewModelScope.launch { updateArticles(category.id) { it.copy(expanded = !it.expanded) } }
    }

    /** Loads the category's next page of articles after the ones shown. */
    fun getCategoryArticles(category: CategoryItem) {
        viewModelScope.launch {
            try {
                val page = repository.getCategoryArticles(category.id, category.articles.size).articles
                val more = page.results.map { ArticleListItem(it.id, it.title, null) }
                updateArticles(category.id) { it.copy(articles = it.articles + more, paging = ArticlePaging.of(page.pageInfo)) }
            } catch (e: Exception) {
                Logger2.log("Failed to get category articles", 2, e)
            }
        }
    }

    fun navigateToArticleDetails(articleId: String) = navigationRouter.navigateTo(HelpArticle(articleId))

    fun onSearchFocused() = navigationRouter.navigateTo(HelpSearch)

    /** Starts a new conversation; its first message opens it. */
    fun onContactSupportTap() = navigationRouter.navigateTo(ConversationEntry(ConversationParams(null)))

    // Returns the item with the given id, or the item whose nested subcategories contain it
    fun findCategory(id: String, list: List<CategoryItem>): CategoryItem? {
        for (item in list) {
            if (item.id == id) return item
            // Searches nested subcategories at any depth, but returns the top-level item that holds the
            // match.
            val subCategory = findCategory(id, item.subCategories ?: emptyList())
            if (subCategory != null) return item
        }
        return null
    }

    suspend fun fetchCategories(): SealedBase {
        return try {
            // Failures become an ErrorState carrying the exception text instead of propagating.
            LoadedState(repository.getCategoriesWithArticles())
        } catch (e: Exception) {
            Logger2.log("Failed to get categories with articles", 2, e)
            ErrorState(e.toString())
        }
    }

    fun mapArticles(
        list: List<CategoryItem>,
        id: String,
        transform: (CategoryItem) -> CategoryItem
    ): ArrayList<CategoryItem> {
        // Matching items are replaced by the transform result without descending into them; all
        // others are copied with their subcategories remapped.
        return ArrayList<CategoryItem>(list.size).apply {
            list.forEach { item ->
                add(
                    if (item.id == id) {
                        transform(item)
                    } else {
                        item.copy(subCategories = mapArticles(item.subCategories ?: emptyList(), id, transform))
                    }
                )
            }
        }
    }

    suspend fun updateArticles(id: String, transform: (CategoryItem) -> CategoryItem) {
        // Does nothing unless articlesState currently holds a LoadedState.
        val categories = getCategories() ?: return
        articlesState.emit(LoadedState(mapArticles(categories, id, transform)))
    }

    suspend fun suggestArticles(): SealedBase {
        return try {
            LoadedState(repository.suggestArticlesFromContext())
        } catch (e: Exception) {
            Logger2.log("Failed to suggest from context articles", 2, e)
            ErrorState(e.toString())
        }
    }

    fun loadData() {
        // Both coroutines run independently and are cancelled with viewModelScope.
        viewModelScope.launch {
            refreshCoroutine()
        }
        viewModelScope.launch {
            CollectorCoroutine(this@HelpCenterViewModel).invoke()
        }
    }

    fun getCategories(): List<CategoryItem>? {
        return (articlesState.value as? LoadedState<List<CategoryItem>>)?.data
    }

    /**
     * Placed after the property initializers so the state flows exist before loading starts.
     */
    init {
        loadData()
    }
}
