package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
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
