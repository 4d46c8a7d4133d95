package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlinx.coroutines.CoroutineScope

// Written for ContentWallFeedFragment, the wall's feed tab: the classes it names that are
// missing from the tree, and, under its names (import aliases in the fragment), the cases it uses of
// classes of another version (ScrollTracker's mode 2, CallbackAdapter2 case 3; LoadCoroutine.kt in the
// tree is the photo albums'). Each is named in README's "What stays out".

/** MultiLayoutBinding's variant 5 (fragment_cw_feed) under the name ContentWallFragment reads. */
val MultiLayoutBinding.recyclerView: View get() = contentView

/**
 * The wall's cards for the screens whose listeners are not the wall's (search, bookmarks) and for the
 * explore list: a card shows the item's title and subtitle; a tap opens its details, the checkbox
 * bookmarks it (the feed shows ContentWallAdapter's cards). Its
 * PersonalizationQuestion card asks the item's title with its two answers; an answer opens the content
 * settings on that question (onSettingsToggled: yes true, no false).
 */
open class ContentWallFeedAdapter(val screenWidth: Int, val useSideMargins: Boolean, val clickListener: ContentWallItemListener) :
    ListAdapter<ContentWallItem, RecyclerView.ViewHolder>(Diff) {

    class Question(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val yes: Button = view.findViewById(R.id.button_yes)
        val no: Button = view.findViewById(R.id.button_no)
    }

    class Card(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cw_article_title)
        val subtitle: TextView = view.findViewById(R.id.cw_article_subtitle)
        val bookmark: CheckBox = view.findViewById(R.id.cw_article_bookmark)
    }

    object Diff : DiffUtil.ItemCallback<ContentWallItem>() {
        override fun areItemsTheSame(oldItem: ContentWallItem, newItem: ContentWallItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ContentWallItem, newItem: ContentWallItem) = oldItem == newItem
    }

    override fun getItemViewType(position: Int) = if (getItem(position).type == "PersonalizationQuestion") VIEW_TYPE_QUESTION else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_QUESTION) return Question(inflater.inflate(R.layout.personal_question_item, parent, false))
        return Card(inflater.inflate(R.layout.cw_feed_article_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is Question) {
            holder.title.text = item.title
            holder.title.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.yes.text = item.answer_yes?.takeIf { it.isNotEmpty() } ?: holder.itemView.context.getString(R.string.yes)
            holder.no.text = item.answer_no?.takeIf { it.isNotEmpty() } ?: holder.itemView.context.getString(R.string.no)
            holder.yes.setOnClickListener { clickListener.onSettingsToggled(item, true) }
            holder.no.setOnClickListener { clickListener.onSettingsToggled(item, false) }
            return
        }
        holder as Card
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.bookmark.setOnCheckedChangeListener(null)
        holder.bookmark.isChecked = item.is_saved == true
        holder.bookmark.setOnCheckedChangeListener { _, checked ->
            item.is_saved = checked
            clickListener.onBookmarkChanged(item, checked)
        }
        // A YouTubeVideo card (ContentWallAdapter's, as an article card here) plays its video.
        holder.itemView.setOnClickListener {
            if (item.type == "YouTubeVideo") clickListener.onVideoClicked(item) else clickListener.onItemDetailsClicked(item)
        }
    }

    companion object {
        /** ContentWallAdapter's view type of the PersonalizationQuestion card. */
        const val VIEW_TYPE_QUESTION = 12
    }
}

/** CallbackAdapter2's case 3: a pull on the feed reloads it. */
class FeedRefreshListener(val kind: Int, val fragment: ContentWallFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh()
}

/**
 * ScrollTracker's mode 2: when the feed stops scrolling, each cooperation banner in sight is logged
 * once (ContentWallItem.isTrackingLogged) through the fragment's tracker.
 */
class FeedScrollTracker(val manager: LinearLayoutManager, val fragment: ContentWallFeedFragment, val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val adapter = recyclerView.adapter as? ContentWallAdapter ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            val item = adapter.currentList.getOrNull(position) as? ContentWallItem ?: continue
            if (item.type != "CooperationBanner" || item.isTrackingLogged) continue
            item.isTrackingLogged = true
            fragment.dismissTracker.trackCoopBannerImpression(item.id ?: "", item.title ?: "", "false", "feed", item.type, item.id)
        }
    }
}

/** The feed's states: 0 the items (into the list), 1 a load running (the pull-to-refresh spinner). */
class FeedStateObserver(val fragment: ContentWallFeedFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") ((fragment.binding.contentView as RecyclerView).adapter as? ContentWallAdapter)
                ?.submitList((value as List<ContentWallItem?>?)?.filterNotNull())
            else -> (fragment.binding.root as SwipeRefreshLayout).isRefreshing = (value as Event<*>?)?.peekContent() == true
        }
    }
}

/** The spinner stops when the feed's first items are shown. */
class FeedLoadingCollector(val fragment: ContentWallFeedFragment, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.itemCache.asFlow().collect { (fragment.binding.root as SwipeRefreshLayout).isRefreshing = false }
    }
}

/** The sales card shows the friend-referral price once it arrives (pendingReferral). */
class FeedReferralCollector(val fragment: ContentWallFeedFragment, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pendingReferral.collect { if (it != null) (fragment.binding.contentView as RecyclerView).adapter?.notifyDataSetChanged() }
    }
}

/** The user's saved items are brought in from the server, so the cards show their bookmarks. */
class FeedLoadCoroutine(val fragment: ContentWallFeedFragment, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { fragment.viewModel.contentWallRepository.refreshBookmarks() }
    }
}

/** A bookmark changed elsewhere (the stored bookmarks) is shown on the feed's cards. */
class FlowCollectContinuation2(val fragment: ContentWallFeedFragment, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.contentWallRepository.getBookmarks().collect { saved ->
            val ids = saved.map { it.id }.toSet()
            val adapter = (fragment.binding.contentView as RecyclerView).adapter as? ContentWallAdapter ?: return@collect
            adapter.currentList.forEachIndexed { i, card ->
                val item = card as ContentWallItem
                val isSaved = item.id in ids
                if ((item.is_saved == true) != isSaved) {
                    item.is_saved = isSaved
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }
}

/** The feed's start: the content wall's stored items are loaded (the view model reloads on each subscription change). */
class FeedStartupTask(val fragment: ContentWallFeedFragment, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadFeed()
    }
}
