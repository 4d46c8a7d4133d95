/*
 * Loads a category's articles for a key between state updates: ModuleLambda.updateCategory first,
 * then ArticlesStateUpdate code 2 with the result, or code 3 with the exception, which is also
 * logged.
 */
package com.belretec.messenger.support

import com.belretec.knowledgebase.model.CategoryWithArticles

internal suspend fun HelpCenterViewModel.loadCategoriesWithArticles(key: String, currentState: CategoryArticlesState) {
    try {
        updateArticles(key, ModuleLambda.updateCategory)
        val categoriesWithArticles: CategoryWithArticles = repository.getCategoryArticles(
            key = key,
            categoryCount = currentState.items.size
        )
        updateArticles(key, ArticlesStateUpdate(2, categoriesWithArticles))
    } catch (e: Exception) {
        Logger2.log("Failed to get categories with articles", 2, e)
        updateArticles(key, ArticlesStateUpdate(3, e))
    }
}
