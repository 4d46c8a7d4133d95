package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

/**
 * Written (the interface is not in the tree): what the content wall's cards report to the screen
 * that shows them (ContentWallFragment, the tabs' host; the adapters and view holders take it).
 * The members are the ones ContentWallFragment implements; BookmarksFragment and
 * ContentWallSearchFragment implement other versions of it under other names.
 */
interface ContentWallItemListener {
    fun onTrialPackClicked()
    fun onSubscriptionClicked()
    fun onDirectSubscriptionClicked()
    fun onCouponClicked(item: ContentWallItem)
    fun onContentItemClicked(item: ContentWallItem)
    fun onActionItemClicked(item: ContentWallItem)
    fun onBookmarkChanged(item: ContentWallItem, bookmarked: Boolean)
    fun onVideoClicked(item: ContentWallItem)
    fun onItemShareClicked(item: ContentWallItem)
    fun onItemDetailsClicked(item: ContentWallItem)
    fun onSubscriptionOverview(id: String, title: String?)
    fun onSettingsToggled(item: ContentWallItem, enabled: Boolean)
    fun onAllSubscriptionsReceived(item: ContentWallItem)
}
