package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel

// Written for ContentWallExploreFragment, the wall's explore tab: the classes and members it
// names that are missing from the tree, and, under its names (import aliases in the fragment), what it
// uses of classes that can't compile yet (CategoryAdapter, of another version; the built
// CategoryClickListener is the store finder's). Each is named in README's "What stays out".

/** The views of fragment_cw_explore. */
class FragmentCwExploreBinding(val rootView: SwipeRefreshLayout, val filterList: RecyclerView, val mainList: RecyclerView) {
    companion object {
        fun bind(root: View) = FragmentCwExploreBinding(
            root as SwipeRefreshLayout, root.findViewById(R.id.filterList), root.findViewById(R.id.mainList)
        )
    }
}

/** The explore items of the chosen category, in the feed's cards (ContentWallAdapter; taps go to the wall). */
fun ContentWallFilterAdapter(listener: ContentWallFragment) = ContentWallAdapter(-1, false, listener)

/** A tap on a category, and the categories loaded: hands each on to the fragment's function. */
class ExploreCategoryListener<T>(val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = action(value)
}

/** CategoryAdapter's row for each category (MultiLayoutBinding.inflate: category_item); the chosen one is selected. */
/** Each category's label (CategoryAdapter's strings). */
fun label(category: FeedCategory): Int = when (category) {
    FeedCategory.ALL -> R.string.norrifen_app_contentwall_explore_category_all
    FeedCategory.PREGNANCY -> R.string.norrifen_app_contentwall_explore_category_pregnancy
    FeedCategory.BIRTH -> R.string.norrifen_app_contentwall_explore_category_birth
    FeedCategory.BABY_LIFE -> R.string.norrifen_app_contentwall_explore_category_baby_life
    FeedCategory.TODDLER_LIFE -> R.string.norrifen_app_contentwall_explore_category_toddler_life
    FeedCategory.DIY -> R.string.norrifen_app_contentwall_explore_category_diy
    FeedCategory.VIDEOS -> R.string.norrifen_app_contentwall_explore_category_videos
    FeedCategory.SUSTAINABILITY -> R.string.norrifen_app_contentwall_explore_category_sustainability
    FeedCategory.COLUMNS -> R.string.norrifen_app_contentwall_explore_category_columns
}

class ExploreCategoryAdapter(val listener: ExploreCategoryListener<FeedCategory>) :
    ListAdapter<FeedCategory, ExploreCategoryAdapter.Row>(Diff) {
    var selectedCategory: FeedCategory = FeedCategory.ALL

    class Row(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    object Diff : DiffUtil.ItemCallback<FeedCategory>() {
        override fun areItemsTheSame(oldItem: FeedCategory, newItem: FeedCategory) = oldItem == newItem
        override fun areContentsTheSame(oldItem: FeedCategory, newItem: FeedCategory) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(MultiLayoutBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val category = getItem(position)
        (holder.binding.contentView as TextView).setText(label(category))
        val selected = category == selectedCategory
        val labelView = holder.binding.contentView as TextView
        labelView.setBackgroundResource(if (selected) R.drawable.lilbutton_selected_background else R.drawable.lilbutton_inverse_background)
        labelView.setTextColor(androidx.core.content.ContextCompat.getColor(labelView.context, if (selected) R.color.white else R.color.black))
        holder.binding.root.setOnClickListener {
            selectedCategory = category
            notifyDataSetChanged()
            listener.onChanged(category)
        }
    }
}

private val ContentWallExploreFragment.model: ContentWallExploreViewModel
    get() = ViewModelProvider(this)[ContentWallExploreViewModel::class.java]

/** A category chosen: its items are loaded. */
fun ContentWallExploreFragment.onCategoryClicked(category: FeedCategory) = model.selectCategory(category)

/** The categories the user can explore fill the category row (ALL first). */
fun ContentWallExploreFragment.onExploreCategoriesLoaded(categories: List<FeedCategory>?) {
    val list = requireView().findViewById<RecyclerView>(R.id.filterList)
    if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    (list.adapter as? ExploreCategoryAdapter)?.submitList(listOf(FeedCategory.ALL) + categories.orEmpty().filter { it != FeedCategory.ALL })
}

/** The chosen category's items (the view model's pendingData) fill the main list. */
suspend fun ContentWallExploreFragment.collectContentWallExplore() {
    model.pendingData.collect { data ->
        val list = view?.findViewById<RecyclerView>(R.id.mainList) ?: return@collect
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(requireContext())
        (list.adapter as? ContentWallAdapter)?.submitList(data?.response?.content.orEmpty().flatMap { it.items.orEmpty() }.filterNotNull())
    }
}

/** A bookmark changed elsewhere (the stored bookmarks) is shown on the explore cards. */
suspend fun ContentWallExploreFragment.collectContentWallRefresh() {
    model.contentWallRepository.getBookmarks().collect { saved ->
        val ids = saved.map { it.id }.toSet()
        val adapter = view?.findViewById<RecyclerView>(R.id.mainList)?.adapter as? ContentWallAdapter ?: return@collect
        adapter.currentList.forEachIndexed { i, card ->
            val item = card as ContentWallItem
            if ((item.is_saved == true) != (item.id in ids)) {
                item.is_saved = item.id in ids
                adapter.notifyItemChanged(i)
            }
        }
    }
}
