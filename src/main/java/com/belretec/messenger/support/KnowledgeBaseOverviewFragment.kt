/*
 * Shows a help-center overview screen with a search bar, a contact footer and two lists, suggested
 * articles and popular topics, each backed by its own adapter. onCreate loads knowledgeBaseModule
 * into Koin before any view exists. onViewCreated then configures the views, forwards taps and
 * search focus to the view model, and starts two coroutines tied to the view lifecycle. One
 * submits suggested articles as they arrive. The other flattens the category tree through
 * buildSections into one list of headers, articles and load-more rows for the popular-topics
 * adapter.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.ArticleRowItem as BoardArticleItem
import com.belretec.messenger.support.CategoryListItem as Category
import com.belretec.messenger.support.KnowledgeBaseOverviewBinding as ArticleListBinding
import com.belretec.messenger.support.OverviewListAdapter as ListAdapterBase
import com.belretec.messenger.support.ViewBindingDelegate as ViewBinderFactory

internal class KnowledgeBaseOverviewFragment : ScreenFragment(R.layout.dixa_fragment_overview) {
    /**
     * ownerProducer returns this fragment, so the view model is scoped to this fragment and not
     * shared with the activity or with other fragments.
     */
    val viewModel: HelpCenterViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    val binding: ArticleListBinding by ViewBinderFactory(0) { view: View -> ArticleListBinding.bind(view) }
    private val suggestedAdapter = ListAdapterBase()
    private val popularAdapter = ListAdapterBase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modules = listOf(knowledgeBaseModule)
        // The module is loaded again on every onCreate, including recreation, and the true
        // argument lets its definitions override ones already registered instead of clashing with
        // them.
        koinApp.koin.loadModules(modules, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(binding.root, InsetsPadding.DEFAULT)

        with(binding) {
            searchBar.closeIcon.click { requireActivity().finish() }
            // Only gaining focus is reported; losing focus is ignored.
            searchBar.searchField.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.onSearchFocused() }
            footer.contactSupport.click { viewModel.onContactSupportTap() }
            bindNote(footerNote, viewModel.configuration.note)
            fallbackPopupLayout.background = ResourcesCompat.getDrawable(
                fallbackPopupLayout.resources,
                R.drawable.dixa_rounded_corners,
                fallbackPopupLayout.context.theme
            )
            // The popup's children are clipped to the outline of the rounded background set just
            // above, so their corners are rounded too.
            fallbackPopupLayout.clipToOutline = true
            suggestedArticles.header.text = getString(R.string.dixa_knowledge_base_suggested_articles)
            suggestedArticles.header.show()
            suggestedArticles.loadingProgressBar.show()
            popularTopics.header.text = getString(R.string.dixa_knowledge_base_popular_topics)
            popularTopics.header.show()
            popularTopics.loadingProgressBar.show()
            suggestedArticles.recyclerView.apply {
                adapter = suggestedAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            popularTopics.recyclerView.apply {
                adapter = popularAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
        }

        // launchWhenStarted pauses collection while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed, so the adapters are not fed while
        // the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.suggestedArticles.collect { suggestedAdapter.submitList(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Starting at depth 1 gives top-level headers depth 0, because buildSections passes
            // depth - 1 to each header.
            viewModel.categories.collect { popularAdapter.submitList(buildSections(1, it)) }
        }
    }

    /**
     * Builds the list items for nested categories using recursion: a header per category and,
     * for expanded categories, their subcategories, articles and a "load more" item when not
     * all articles are loaded yet.
     * @param depth the recursion level, can be used to calculate margins
     * @param tree list of categories
     */
    fun buildSections(depth: Int, tree: List<Category>): ArrayList<Any> {
        val sections = ArrayList<Any>()
        for (category in tree) {
            // A header sits one level above its own category's items. A top-level category at
            // depth 1 gets its header at 0 and its articles and load-more row at 1. A subcategory
            // gets its header at 1 and its articles at 2.
            val headerSection = listOf(SectionHeaderItem(category, viewModel::toggleSection, depth - 1))
            var children: List<Any> = emptyList()
            if (category.isExpanded) {
                val articles = category.articles
                // A load-more row is added only while the pagination total exceeds the loaded
                // count. With a total of 25 and 10 articles, one row is added. With a total of 10
                // and 10 articles, the value is null, which listOfNotNull drops.
                val loadMore = if (category.pagination.total > articles.size) {
                    LoadMoreItem(category, viewModel::getCategoryArticles, depth)
                } else {
                    null
                }
                val subcategories = category.subcategories
                // Null subcategories leave children empty, so the recursive call below returns an
                // empty list.
                if (subcategories != null) {
                    children = subcategories
                }
                val subSections = buildSections(depth + 1, children as List<Category>)
                val articleItems = articles.map {
                    BoardArticleItem(it, false, viewModel::navigateToArticleDetails, depth)
                }
                // Inside an expanded category the order is nested category sections first, then
                // its own articles, then the optional load-more row.
                children = subSections + articleItems + listOfNotNull(loadMore)
            }
            // A collapsed category contributes only its header.
            sections.addAll(headerSection + children)
        }
        return sections
    }
}
