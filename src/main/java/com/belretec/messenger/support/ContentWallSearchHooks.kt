package com.belretec.messenger.support

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

// Written for ContentWallSearchFragment, the content wall's search: the classes it names
// that are missing from the tree. Its item listener is another version's than the wall's
// (ContentWallItemListener), so it stands here as ContentWallCardListener (the fragment's import
// alias), and the results' cards hand on to it through ContentWallCardAdapter.

/** fragment_cw_search's views. */
class FragmentCwSearchBinding(
    val root: ConstraintLayout,
    val etSearch: EditText,
    val ivBack: ImageView,
    val ivEtClear: ImageView,
    val progress: NorrifenProgress,
    val rvResults: RecyclerView,
    val rvSearch: RecyclerView,
    val tvSearchHeader: TextView,
)

/** The main-thread check of the screens' view-model access. */
object ThreadChecker {
    fun assertMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Must be called on the main thread" }
}

/** The rating survey's rule (RatingRules) under the name the search and swipe screens call. */
object NpsHelper {
    fun shouldShowSurvey(screen: RatingScreen): Boolean = RatingRules.shouldShow(screen)
}

/** What the search's and bookmarks' cards report to their screen (another version's item listener). */
interface ContentWallCardListener {
    fun onLoadMore()
    fun onRefresh()
    fun onItemShown(item: ContentWallItem)
    fun onItemClicked(item: ContentWallItem)
    fun onBookmarkChanged(item: ContentWallItem, bookmark: Boolean)
    fun onPlayed(item: ContentWallItem)
    fun onShared(item: ContentWallItem)
    fun onClose()
    fun onItemLongClicked(item: ContentWallItem)
    fun onTagClicked(id: String, title: String?)
    fun onLikeChanged(item: ContentWallItem, liked: Boolean)
    fun onItemDetails(item: ContentWallItem)
    fun onItemHidden(item: ContentWallItem)
}

/**
 * The wall's article cards (ContentWallFeedAdapter) for a screen with the other listener: a card's
 * tap opens the item's details, its checkbox changes the bookmark.
 */
class ContentWallCardAdapter(screenWidth: Int, useSideMargins: Boolean, listener: ContentWallCardListener) :
    ContentWallFeedAdapter(screenWidth, useSideMargins, CardListenerBridge(listener))

private class CardListenerBridge(val listener: ContentWallCardListener) : ContentWallItemListener {
    override fun onTrialPackClicked() {}
    override fun onSubscriptionClicked() {}
    override fun onDirectSubscriptionClicked() {}
    override fun onCouponClicked(item: ContentWallItem) {}
    override fun onContentItemClicked(item: ContentWallItem) = listener.onItemClicked(item)
    override fun onActionItemClicked(item: ContentWallItem) = listener.onItemClicked(item)
    override fun onBookmarkChanged(item: ContentWallItem, bookmarked: Boolean) = listener.onBookmarkChanged(item, bookmarked)
    override fun onVideoClicked(item: ContentWallItem) = listener.onPlayed(item)
    override fun onItemShareClicked(item: ContentWallItem) = listener.onShared(item)
    override fun onItemDetailsClicked(item: ContentWallItem) = listener.onItemDetails(item)
    override fun onSubscriptionOverview(id: String, title: String?) = listener.onTagClicked(id, title)
    override fun onSettingsToggled(item: ContentWallItem, enabled: Boolean) = listener.onLikeChanged(item, enabled)
    override fun onAllSubscriptionsReceived(item: ContentWallItem) {}
}

/** The search's recent terms: a tap hands the term on. */
class RecentSearchesAdapter(val onClick: (String) -> Unit) : ListAdapter<String, RecentSearchesAdapter.Row>(Diff) {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    object Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.cw_recent_search_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val term = getItem(position)
        holder.text.text = term
        holder.text.setOnClickListener { onClick(term) }
    }
}
