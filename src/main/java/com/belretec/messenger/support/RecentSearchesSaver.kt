/*
 * Emits the first three subscription promo history entries from PromoHistoryStore on the search
 * view model's events flow.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel

class RecentSearchesSaver(private val viewModel: ContentWallSearchViewModel) {

    suspend fun save() {
        val recentSearches = PromoHistoryStore.getSubscriptionPromoHistory().take(3)
        viewModel.events.emit(recentSearches)
    }
}
