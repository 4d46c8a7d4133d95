package com.belretec.messenger.support

import com.belretec.messenger.support.LoadingState as CategoriesLoading

/**
 * Emits the loading state, then the freshly fetched categories
 */
internal suspend fun HelpCenterViewModel.refreshCoroutine() {
    // Loading is emitted first so collectors see it before the fetch suspends.
    categoriesState.emit(CategoriesLoading)
    categoriesState.emit(fetchCategories())
}
